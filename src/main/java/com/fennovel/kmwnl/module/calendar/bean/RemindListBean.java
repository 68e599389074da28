/*
 * Gson model for one reminder as listed. Each field is mapped from a snake_case key by
 * @SerializedName: an id, title and remark, three long time values, and int codes for kind and
 * repetition. It lacks the time_unit and count_down fields found on RemindDetilte.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class RemindListBean extends BaseBean {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("remark")
    public String remark;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("remind_type")
    public int remindType;
    @SerializedName("repeat_type")
    public int repeatType;

    /**
     * The begin and end times are long like timestamp, and nothing here checks that beginTime <=
     * endTime.
     */
    @SerializedName("begin_time")
    public long  beginTime;

    @SerializedName("end_time")
    public long endTime;

    /**
     * type, remindType and repeatType come from three distinct keys. Reading the wrong one returns
     * a value that is often 0 rather than an error.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("repeat_day")
    public int repeatDay;
    @SerializedName("repeat_month")
    public int repeatMonth;

    /**
     * The getters and setters only pass field values through, with no validation or copying.
     */
    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getRepeatDay() {
        return repeatDay;
    }

    public int getRepeatMonth() {
        return repeatMonth;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setRepeatDay(int repeatDay) {
        this.repeatDay = repeatDay;
    }

    public void setRepeatMonth(int repeatMonth) {
        this.repeatMonth = repeatMonth;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
