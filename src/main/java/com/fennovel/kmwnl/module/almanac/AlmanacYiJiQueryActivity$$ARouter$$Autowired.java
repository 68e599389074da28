/*
 * Copies intent extras into an AlmanacYiJiQueryActivity: the string extra name goes into keyword
 * and the boolean extra isYiMode into yiMode. A missing extra keeps the field's current value.
 */
package com.fennovel.kmwnl.module.almanac;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlmanacYiJiQueryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlmanacYiJiQueryActivity substitute = (AlmanacYiJiQueryActivity)target;
    // Falls back to keyword when the intent carries no extras bundle at all.
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString("name", substitute.keyword);
    substitute.yiMode = substitute.getIntent().getBooleanExtra("isYiMode", substitute.yiMode);
  }
}
