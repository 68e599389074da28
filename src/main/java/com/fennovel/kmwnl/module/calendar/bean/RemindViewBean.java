/*
 * Gson model of reminder display text. It holds four strings and one int delay, each mapped from a
 * snake_case key by @SerializedName, and absent keys give null strings and a delay of 0.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class RemindViewBean extends BaseBean {
    @SerializedName("date_text")
    public String dateText;
    /**
     * delay and delayText are read separately from JSON. The bean never derives one from the
     * other, so they are not kept in step.
     */
    @SerializedName("delay")
    public int delay;
    @SerializedName("delay_text")
    public String delayText;
    @SerializedName("lunar_text")
    public String lunarText;
    @SerializedName("schedule_text")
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
