package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

/**
 * Days off and working days (GET /calendar2/vacations/lists); status 1 is a day off, 2 a working day.
 */
public class HolidaysBean extends BaseBean {
    public List<Holidays> holidays;

    public List<Holidays> getHolidays() {
        return holidays;
    }

    public static class Holidays extends BaseBean {
        /** yyyy-MM-dd */
        public String date;
        public int status;

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }
    }
}
