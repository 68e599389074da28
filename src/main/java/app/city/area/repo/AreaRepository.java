/*
 * Reads and writes saved weather areas in the Room table weather_area through the AreaDaoImpl from
 * AreaDatabase, often by running raw queries and mapping cursor rows to WeatherArea by hand. The
 * single shared instance also holds defaultArea, which getDefaultArea fills lazily and
 * cacheAreaByFullName overwrites after each insert. addArea and replaceDefaultArea insert a row,
 * refresh that cache, then post an IntHolder(2) on the DisposableManager subject so listeners can
 * react. Queries block the calling thread, and each borrowed RoomSQLiteQuery is released in a
 * finally block after its cursor closes.
 */
package app.city.area.repo;

import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorromex.weather.module.city.bean.AreaInfo;
import com.dorromex.weather.module.city.db.AreaDatabase;

import lib.common.core.util.StringUtils;

import app.storage.DisposableManager;
import app.storage.ToastUtils;
import app.weather.model.holder.IntHolder;
import weather.area.dao.AreaDaoImpl;
import weather.area.model.WeatherArea;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.subjects.Subject;

public class AreaRepository {

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * object.
     */
    public static volatile AreaRepository instance;

    public static AreaRepository getInstance() {
        if (instance == null) {
            synchronized (AreaRepository.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new AreaRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Tries the cached defaultArea, then the dao's getLocationCity row, then the first row of
     * getAllAreas. The first non-null result stays cached, so later calls skip the database.
     */
    public WeatherArea getDefaultArea() {
        if (defaultArea == null) {
            defaultArea = queryDefaultArea();
        }
        if (defaultArea == null) {
            List<WeatherArea> areas = getAllAreas();
            // If neither lookup finds an area, defaultArea stays null and the next call repeats
            // both queries.
            if (!StringUtils.isEmpty(areas)) {
                defaultArea = areas.get(0);
            }
        }
        return defaultArea;
    }

    public WeatherArea queryDefaultArea() {
        return ((AreaDaoImpl) AreaDatabase.getInstance().areaDao()).getLocationCity();
    }

    /**
     * Same fallback as getDefaultArea, but it always reads the database and never touches the
     * defaultArea cache, so it sees rows written after the cache was filled.
     */
    public WeatherArea findDefaultArea() {
        WeatherArea area = getInstance().queryDefaultArea();
        if (area == null) {
            List<WeatherArea> areas = getInstance().getAllAreas();
            if (!StringUtils.isEmpty(areas)) {
                area = areas.get(0);
            }
        }
        return area;
    }

    public List<WeatherArea> getAllAreas() {
        AreaDaoImpl areaDao = (AreaDaoImpl) AreaDatabase.getInstance().areaDao();
        // Sorting by location_city DESC puts rows with a higher value first, e.g. a row with 1
        // ahead of rows with 0, and the default fallbacks take that first row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weather_area ORDER BY location_city DESC", 0);
        // Room check that this blocking read is not made from within a suspending transaction.
        areaDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(areaDao.database, query, false, null);
        ArrayList<WeatherArea> areas;
        try {
            // Each getColumnIndexOrThrow throws if the table lacks that column, so a renamed
            // column fails here at runtime instead of being read as the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int townIndex = CursorUtil.getColumnIndexOrThrow(cursor, "town");
            int areaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area_name");
            int areaFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area_full_name");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int locationCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_city");
            int defaultCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_city");
            int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            // Pre-sized to the row count; an empty table yields an empty list, not null.
            areas = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                WeatherArea area = new WeatherArea();
                area.id = cursor.getLong(idIndex);
                area.province = cursor.getString(provinceIndex);
                area.city = cursor.getString(cityIndex);
                area.direction = cursor.getString(directionIndex);
                area.town = cursor.getString(townIndex);
                area.areaName = cursor.getString(areaNameIndex);
                area.areaFullName = cursor.getString(areaFullNameIndex);
                area.lat = cursor.getDouble(latIndex);
                area.lng = cursor.getDouble(lngIndex);
                area.locationCity = cursor.getInt(locationCityIndex);
                area.defaultCity = cursor.getInt(defaultCityIndex);
                area.street = cursor.getString(streetIndex);
                areas.add(area);
            }
        } finally {
            // The query object comes from Room's shared pool, so it goes back there only after the
            // cursor is closed, even when the mapping throws.
            cursor.close();
            query.release();
        }
        return areas;
    }

    /**
     * Copies the AreaInfo fields into a new WeatherArea, inserts it, refreshes the cache and
     * notifies listeners. Null input, or an area for which hasFullName is false, returns without
     * any write.
     */
    public void addArea(AreaInfo areaInfo) {
        if (areaInfo == null) {
            return;
        }
        WeatherArea area = new WeatherArea();
        area.areaName = areaInfo.getAreaName();
        area.areaFullName = areaInfo.getAreaFullName();
        area.province = areaInfo.getProvName();
        area.city = areaInfo.getCityName();
        area.direction = areaInfo.getCounName();
        area.town = areaInfo.getTownName();
        area.lat = areaInfo.getLat();
        area.lng = areaInfo.getLng();

        // Checked before the insert, so the first area saved into a table with no default_city = 1
        // row becomes the default; later ones keep their initial defaultCity.
        if (!hasDefaultCity()) {
            area.defaultCity = 1;
        }
        if (!area.hasFullName()) {
            return;
        }
        ((AreaDaoImpl) AreaDatabase.getInstance().areaDao()).insert(area);
        // Reloads the row just inserted by its full name and stores it in defaultArea.
        cacheAreaByFullName(area.areaFullName);
        DisposableManager manager = DisposableManager.getInstance();
        // Event posted on the shared subject; nothing is emitted while DisposableManager has no
        // subject.
        IntHolder event = new IntHolder(2);
        Subject<Object> bus = manager.subject;
        if (bus != null) {
            bus.onNext(event);
        }
    }

    /**
     * Swaps the row returned by getLocationCity for the given area. The area must be non-null, and
     * nothing changes when it has no full name.
     */
    public void replaceDefaultArea(WeatherArea area) {
        if (!area.hasFullName()) {
            return;
        }
        AreaDaoImpl areaDao = (AreaDaoImpl) AreaDatabase.getInstance().areaDao();
        WeatherArea oldDefaulArea = areaDao.getLocationCity();
        if (oldDefaulArea != null) {
            areaDao.delete(oldDefaulArea);
        }
        // Runs after the delete, so if the removed row carried the only default_city = 1 flag, the
        // new area takes it over.
        if (!hasDefaultCity()) {
            area.defaultCity = 1;
        }
        areaDao.insert(area);
        cacheAreaByFullName(area.areaFullName);
        DisposableManager manager = DisposableManager.getInstance();
        IntHolder event = new IntHolder(2);
        Subject<Object> bus = manager.subject;
        if (bus != null) {
            bus.onNext(event);
        }
    }

    /**
     * True when there is no location row at all, or when the given area is not equal to it by
     * WeatherArea.equals.
     */
    public boolean isOtherThanDefault(WeatherArea weatherArea) {
        WeatherArea area = queryDefaultArea();
        if (area == null) {
            return true;
        }
        return !weatherArea.equals(area);
    }

    /**
     * Looks up one row with default_city = 1; the full mapping builds a WeatherArea only to test
     * whether such a row exists.
     */
    public boolean hasDefaultCity() {
        AreaDaoImpl areaDao = (AreaDaoImpl) AreaDatabase.getInstance().areaDao();
        WeatherArea area = null;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weather_area WHERE default_city = 1 LIMIT 1", 0);
        areaDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(areaDao.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int townIndex = CursorUtil.getColumnIndexOrThrow(cursor, "town");
            int areaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area_name");
            int areaFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area_full_name");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int locationCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_city");
            int defaultCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_city");
            int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            // moveToFirst is false on an empty result, which leaves area null and makes the method
            // return false.
            if (cursor.moveToFirst()) {
                area = new WeatherArea();
                area.id = cursor.getLong(idIndex);
                area.province = cursor.getString(provinceIndex);
                area.city = cursor.getString(cityIndex);
                area.direction = cursor.getString(directionIndex);
                area.town = cursor.getString(townIndex);
                area.areaName = cursor.getString(areaNameIndex);
                area.areaFullName = cursor.getString(areaFullNameIndex);
                area.lat = cursor.getDouble(latIndex);
                area.lng = cursor.getDouble(lngIndex);
                area.locationCity = cursor.getInt(locationCityIndex);
                area.defaultCity = cursor.getInt(defaultCityIndex);
                area.street = cursor.getString(streetIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return area != null;
    }

    /**
     * Counts rows whose area_full_name matches the given info. Null info or an empty name returns
     * false without querying.
     */
    public boolean containsArea(AreaInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAreaFullName())) {
            return false;
        }
        AreaDaoImpl areaDao = (AreaDaoImpl) AreaDatabase.getInstance().areaDao();
        String areaFullName = info.getAreaFullName();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM weather_area WHERE area_full_name = ?",
                1);
        // The name is already known to be non-empty here, so the bindNull branch is not reached
        // from this method.
        if (areaFullName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, areaFullName);
        }
        areaDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(areaDao.database, query, false, null);
        int count;
        try {
            // COUNT(*) always yields one row; the moveToFirst guard maps an unexpected empty
            // cursor to 0.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        return count > 0;
    }

    // caches
    public WeatherArea defaultArea;

    /**
     * Once the table holds 10 or more rows, shows a toast saying at most 10 cities can be added.
     * Otherwise it opens the city selection route through ARouter. The count comes from a full
     * getAllAreas read.
     */
    public void openAddCity() {
        if (getAllAreas().size() >= 10) {
            ToastUtils.show("最多只能添加10个城市", Toast.LENGTH_SHORT);
        } else {
            ARouter.getInstance().build("/weather/selectCity").navigation();
        }
    }

    /**
     * Loads the first row matching the full name and, when one is found, stores it in defaultArea.
     * An empty name or no match leaves the cache unchanged.
     */
    public void cacheAreaByFullName(String fullName) {
        if (TextUtils.isEmpty(fullName)) return;
        AreaDaoImpl areaDao = (AreaDaoImpl) AreaDatabase.getInstance().areaDao();
        WeatherArea area = null;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weather_area WHERE area_full_name = ? LIMIT 1",
                1);
        if (fullName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fullName);
        }
        areaDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(areaDao.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int townIndex = CursorUtil.getColumnIndexOrThrow(cursor, "town");
            int areaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area_name");
            int areaFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "area_full_name");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int locationCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_city");
            int defaultCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_city");
            int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            // With LIMIT 1 and moveToFirst, several rows sharing a full name resolve to whichever
            // one SQLite returns first.
            if (cursor.moveToFirst()) {
                area = new WeatherArea();
                area.id = cursor.getLong(idIndex);
                area.province = cursor.getString(provinceIndex);
                area.city = cursor.getString(cityIndex);
                area.direction = cursor.getString(directionIndex);
                area.town = cursor.getString(townIndex);
                area.areaName = cursor.getString(areaNameIndex);
                area.areaFullName = cursor.getString(areaFullNameIndex);
                area.lat = cursor.getDouble(latIndex);
                area.lng = cursor.getDouble(lngIndex);
                area.locationCity = cursor.getInt(locationCityIndex);
                area.defaultCity = cursor.getInt(defaultCityIndex);
                area.street = cursor.getString(streetIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // A missing row keeps the previous cache rather than clearing it.
        if (area != null) {
            defaultArea = area;
        }
    }
}
