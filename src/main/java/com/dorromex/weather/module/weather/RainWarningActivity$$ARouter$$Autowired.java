/*
 * Applies ARouter injection to RainWarningActivity. inject first looks up the serialization
 * service, then reads the "area" Serializable intent extra into the activity's area field.
 */
package com.dorromex.weather.module.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import weather.area.model.WeatherArea;

public class RainWarningActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RainWarningActivity or the cast throws. A missing extra leaves area
    // null.
    RainWarningActivity substitute = (RainWarningActivity)target;
    substitute.area = (WeatherArea)substitute.getIntent().getSerializableExtra("area");
  }
}
