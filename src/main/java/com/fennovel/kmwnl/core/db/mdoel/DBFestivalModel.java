/*
 * Holds one festival row through plain getters and setters, with no checks on any value. month and
 * day are read as a solar date when lunar is false and as a lunar date when it is true. compareTo
 * orders by level alone, so sorting a list with Collections.sort puts every level-1 festival ahead
 * of the level-2 ones. Because that sort is stable, festivals of equal level keep the order they
 * already had.
 */
package com.fennovel.kmwnl.core.db.mdoel;

/**
 * Row of festival: a solar (lunar = false) or lunar month/day. Festivals sort by level, 1 first.
 */
public class DBFestivalModel extends DBBaseModel implements Comparable<DBFestivalModel> {
    private int id;
    private int festivalId;
    private int month;
    private int day;
    private int level;
    private String name;
    private String shortName;
    /**
     * startYear and endYear are stored as given; nothing in this class checks that a year lies
     * between them or that startYear is not after endYear.
     */
    private int startYear;
    private int endYear;
    /**
     * Chooses the calendar for month and day: false means solar and true means lunar. It defaults
     * to false when never set.
     */
    private boolean lunar;
    private String description;
    private String fromWhere;
    private String common;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFestivalId() {
        return festivalId;
    }

    public void setFestivalId(int festivalId) {
        this.festivalId = festivalId;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public boolean isLunar() {
        return lunar;
    }

    public void setLunar(boolean lunar) {
        this.lunar = lunar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    @Override
    public int compareTo(DBFestivalModel other) {
        // Integer.compare gives the sign without subtracting the two levels. Equal levels compare
        // as 0 whatever the names are, so a TreeSet or TreeMap built on this order would keep only
        // one festival for each level.
        return Integer.compare(level, other.level);
    }

}
