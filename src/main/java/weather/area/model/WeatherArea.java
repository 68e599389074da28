/*
 * Room entity for one row of weather_area. It is also Serializable, so the whole object can be
 * passed along. toQueryMap turns it into string request parameters, and two helper methods read
 * the name and flag fields. Equality and hashing use only areaFullName, so two areas with
 * different ids but the same full name count as equal. Two areas whose full names are both null
 * are also equal.
 */
package weather.area.model;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@Entity(tableName = "weather_area")
public class WeatherArea implements Serializable {
  /**
   * Stays 0 until a row is read back from the database; the DAO insert maps 0 to NULL so that a
   * new id is generated.
   */
  @PrimaryKey(autoGenerate = true)
  public long id;

  @ColumnInfo(name = "province")
  public String province;

  @ColumnInfo(name = "city")
  public String city;

  @ColumnInfo(name = "direction")
  public String direction;

  @ColumnInfo(name = "town")
  public String town;

  @ColumnInfo(name = "area_name")
  public String areaName;

  @ColumnInfo(name = "area_full_name")
  public String areaFullName;

  @ColumnInfo(name = "lat")
  public double lat;
  @ColumnInfo(name = "lng")
  public double lng;

  /**
   * Used as a flag where exactly 1 means set. Both isLocationCity and the DAO query test for 1.
   */
  @ColumnInfo(name = "location_city")
  public int locationCity;

  @ColumnInfo(name = "default_city")
  public int defaultCity;

  @ColumnInfo(name = "street")
  public String street;

  /**
   * lat, lng, is_location and is_follow are always present. lat and lng use Java double text, so
   * an unset value is sent as "0.0". String fields that are null or empty are left out.
   */
  public Map<String, String> toQueryMap() {
    Map<String, String> map = new HashMap<>();
    map.put("lat", String.valueOf(lat));
    map.put("lng", String.valueOf(lng));

    if (!TextUtils.isEmpty(province)) {
      map.put("province", province);
    }
    if (!TextUtils.isEmpty(city)) {
      map.put("city", city);
    }
    if (!TextUtils.isEmpty(direction)) {
      map.put("direction", direction);
    }
    if (!TextUtils.isEmpty(town)) {
      map.put("town", town);
    }
    if (!TextUtils.isEmpty(street)) {
      map.put("street", street);
    }
    map.put("is_location", String.valueOf(locationCity));
    map.put("is_follow", String.valueOf(defaultCity));
    return map;
  }

  public boolean isLocationCity() {
    return locationCity == 1;
  }

  /**
   * Both names must be non-null and non-empty for this to return true.
   */
  public boolean hasFullName() {
    if (TextUtils.isEmpty(areaFullName)) {
      return false;
    }
    if (TextUtils.isEmpty(areaName)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || WeatherArea.class != o.getClass())
      return false;
    WeatherArea area = (WeatherArea) o;
    return Objects.equals(areaFullName, area.areaFullName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(areaFullName);
  }
}
