/*
 * Requests holiday data from the network API on each fetchHolidays call, subscribing on the IO
 * scheduler and delivering on the main thread. A response with non-null data is kept in the
 * holiday field and also written as Gson JSON to preferences under "sp_key_wnl_holiday".
 */
package app.calendar.data;

import app.network2.ApiClient;
import app.prefs3.SpUtil;
import app.storage.GsonUtils;

import com.fennovel.kmwnl.module.calendar.bean.HolidaysBean;
import com.dorromex.baselib.base.http.BaseResponse;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

public class HolidayRepository {
    public static volatile HolidayRepository instance;
    public HolidaysBean holiday;

    /**
     * Double-checked lazy singleton; volatile on instance makes the second check see a fully
     * constructed object.
     */
    public static HolidayRepository getInstance() {
        if (instance == null) {
            synchronized (HolidayRepository.class) {
                if (instance == null) {
                    instance = new HolidayRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. holiday keeps its old value, null before the first success, until a
     * response arrives on the main thread.
     */
    public void fetchHolidays() {
        ApiClient.getInstance().getApi().getHolidays()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        BaseResponse<HolidaysBean> response = (BaseResponse<HolidaysBean>) o;
                        if (response != null && response.data != null) {
                            String json = GsonUtils.toJson(response.data);
                            holiday = response.data;
                            SpUtil.putString("sp_key_wnl_holiday", json);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Throwable {
                    }
                }, Functions.EMPTY_ACTION);
    }
}
