package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import e.m.a.d0.c_2;

public class RemindDetilte extends BaseBean {

    @c_2("id")
    public int id;
    @c_2("title")
    public String title;
    @c_2("remark")
    public String remark;
    @c_2("timestamp")
    public long timestamp;
    @c_2("remind_type")
    public int remindType;
    @c_2("repeat_type")
    public int repeatType;

    @c_2("begin_time")
    public long beginTime;

    @c_2("end_time")
    public long endTime;

    @c_2("type")
    public int type;
    @c_2("repeat_day")
    public int repeatDay;
    @c_2("repeat_month")
    public int repeatMonth;
    @c_2("time_unit")
    public String timeUnit;
    @c_2("count_down")
    public String countDown;

    public long getBeginTime() {
        return beginTime;
    }

    public String getCountDown() {
        return countDown;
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

    public String getTimeUnit() {
        return timeUnit;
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

    public void setCountDown(String countDown) {
        this.countDown = countDown;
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

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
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
