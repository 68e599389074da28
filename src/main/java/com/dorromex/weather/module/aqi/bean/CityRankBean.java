/*
 * Gson model of a city air-quality ranking: the full list, the best and worst entries, and the
 * current city's place out of the total. Its items implement Comparable by their ranking field, so
 * a list of them can be ordered with Collections.sort or List.sort without a Comparator.
 */
package com.dorromex.weather.module.aqi.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityRankBean extends BaseBean {

    /**
     * Arrives in JSON order and nothing here sorts it, so callers who want rank order must sort it
     * themselves, for example with Collections.sort.
     */
    @SerializedName("all")
    public List<CityRankItem> allList;

    @SerializedName("ranking_all")
    public int rankingAll;

    @SerializedName("ranking_now")
    public int rankingNow;

    @SerializedName("bad")
    public CityRankItem bad;

    @SerializedName("best")
    public CityRankItem best;

    public List<CityRankItem> getAllList() {
        return allList;
    }

    public CityRankItem getBad() {
        return bad;
    }

    public CityRankItem getBest() {
        return best;
    }

    public int getRankingAll() {
        return rankingAll;
    }

    public int getRankingNow() {
        return rankingNow;
    }

    public void setAllList(List<CityRankItem> allList) {
        this.allList = allList;
    }

    public void setBad(CityRankItem bad) {
        this.bad = bad;
    }

    public void setBest(CityRankItem best) {
        this.best = best;
    }

    public void setRankingAll(int rankingAll) {
        this.rankingAll = rankingAll;
    }

    public void setRankingNow(int rankingNow) {
        this.rankingNow = rankingNow;
    }

    public static class CityRankItem extends BaseBean implements Comparable<CityRankItem> {

        @SerializedName("city")
        public String city;

        @SerializedName("province")
        public String province;

        @SerializedName("aqi")
        public int aqi;

        @SerializedName("aqi_text")
        public String aqiText;

        @SerializedName("ranking")
        public int ranking;

        public int getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public int getRanking() {
            return ranking;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public void setAqiText(String aqiText) {
            this.aqiText = aqiText;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        /**
         * Orders items by ascending ranking through subtraction: ranking 3 against ranking 5 gives
         * -2, so the item ranked 3 sorts first. Equal rankings give 0, which leaves their relative
         * order to the stability of the sort. A null argument returns 1, which places this item
         * after null.
         */
        @Override
        public int compareTo(CityRankItem object) {
            if (object == null) {
                return 1;
            }
            return this.getRanking() - object.getRanking();
        }
    }
}
