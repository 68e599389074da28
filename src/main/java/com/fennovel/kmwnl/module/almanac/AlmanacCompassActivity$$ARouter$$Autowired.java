/*
 * Copies the "type" int extra from the launching intent into AlmanacCompassActivity.compassType
 * when ARouter injects the activity, after looking up ARouter's SerializationService.
 */
package com.fennovel.kmwnl.module.almanac;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlmanacCompassActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlmanacCompassActivity substitute = (AlmanacCompassActivity)target;
    // A missing extra keeps the field's current value, which starts at 0.
    substitute.compassType = substitute.getIntent().getIntExtra("type", substitute.compassType);
  }
}
