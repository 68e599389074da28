package com.jalladex.fenbeno.newapi.dorromex.bean;

import com.dorromex.baselib.base.bean.BaseBean;

/**
 * One page of the news feed (its items are the news area's).
 */
public class YYNewsBean extends BaseBean {
}
