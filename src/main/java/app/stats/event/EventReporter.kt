/*
 * Turns one key/value tracking pair into an event and sends it two ways: as an encrypted JSON POST
 * to a report endpoint and as a Umeng event. reportNew and reportApp each build a one-entry map
 * and differ only in their default event id. Both pass that map to sendEvent, which subclasses
 * such as AdEventTracker and WeatherTabTracker reach through those two methods.
 */
package app.stats.event

import app.crypto.UrlEncryptor
import app.core.base.json.gson
import app.core.base.json.toJson
import app.network.CommonHttpManager
import app.startup.BaseApplication
import com.fennovel.kmwnl.utils.send.SendDataEvent
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Sends tracking events to the report endpoint (encrypted) and to Umeng.
 */
open abstract class EventReporter {

    companion object {
        /** A reporter with no slot of its own. */
        @JvmField
        val INSTANCE: EventReporter = object : EventReporter() {}

        /** The form Java callers use: a null id means the default "ID_APP". */
        @JvmStatic
        fun reportApp(reporter: EventReporter, id: String?, key: String, value: String, mask: Int, marker: Any?) {
            // Example: reportApp(reporter, null, key, value, 0, null) sends the pair under the id
            // ID_APP.
            reporter.reportApp(id ?: "ID_APP", key, value)
        }
    }

    fun reportNew(id: String = "ID_AD_NEW", key: String, value: String) {
        val params: MutableMap<String, String> = HashMap()
        params[key] = value
        sendEvent(id, params)
    }

    fun reportApp(id: String = "ID_APP", key: String, value: String) {
        val params: MutableMap<String, String> = HashMap()
        params[key] = value
        sendEvent(id, params)
    }

    fun sendEvent(id: String, params: Map<String, String>) {
        toJson(params)
        try {
            val subs = SendDataEvent.SendDataSub(id, params)
            val sendDataEvent = SendDataEvent(subs)
            val content = gson.toJson(sendDataEvent)
            val aesData = UrlEncryptor.encrypt(content)
            CommonHttpManager.getInstance().service.dynamicPost(
                "https://api.sample-host.example" + "/common/v1/report/data",
                hashMapOf(Pair("data", aesData))
            )
                .subscribeOn(Schedulers.io())
                //回调到 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResponseConsumer.instance,
                    ErrorConsumer.instance
                )
        } catch (exception: Exception) {
            // Only exceptions thrown while building, encrypting or subscribing land here; network
            // failures arrive later in ErrorConsumer instead.
            exception.printStackTrace()
        }
        // This sits outside the try, so the Umeng event is still recorded when the encrypted
        // upload could not be started.
        MobclickAgent.onEvent(BaseApplication.instance, id, params)
    }
}
