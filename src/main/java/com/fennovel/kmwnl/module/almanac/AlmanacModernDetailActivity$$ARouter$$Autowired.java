/*
 * When ARouter injects AlmanacModernDetailActivity, copies the "targetPosition" int extra into its
 * targetPosition field, after looking up ARouter's SerializationService.
 */
package com.fennovel.kmwnl.module.almanac;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlmanacModernDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlmanacModernDetailActivity substitute = (AlmanacModernDetailActivity)target;
    // Without that extra the field keeps its value, 0 for an int field that was never set.
    substitute.targetPosition = substitute.getIntent().getIntExtra("targetPosition", substitute.targetPosition);
  }
}
