package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import e.m.a.d0.c_2;

public class RemindViewBean extends BaseBean {
    @c_2("date_text")
    public String dateText;
    @c_2("delay")
    public int delay;
    @c_2("delay_text")
    public String delayText;
    @c_2("lunar_text")
    public String lunarText;
    @c_2("schedule_text")
    public String scheduleText;

    public String getDateText() {
        return dateText;
    }

    public int getDelay() {
        return delay;
    }

    public String getDelayText() {
        return delayText;
    }

    public String getLunarText() {
        return lunarText;
    }

    public String getScheduleText() {
        return scheduleText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDelayText(String delayText) {
        this.delayText = delayText;
    }

    public void setLunarText(String lunarText) {
        this.lunarText = lunarText;
    }

    public void setScheduleText(String scheduleText) {
        this.scheduleText = scheduleText;
    }
}
