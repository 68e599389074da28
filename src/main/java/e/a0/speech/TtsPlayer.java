/*
 * Reads a text aloud in Chinese with the platform text-to-speech engine while a bundled background
 * track plays. It reports the start and end of playback through PlaybackListener. Calling speak
 * while speech is in progress acts as a stop instead of queuing the new text. A fresh engine is
 * built on each speak, and utterance callbacks are posted to a main-looper handler that starts,
 * stops and replaces the music player.
 */
package e.a0.speech;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import app.startup.BaseApplication;
import com.qiguan.handwnl.R;

import java.util.Locale;

public class TtsPlayer {
    public TextToSpeech tts;
    public MediaPlayer player;
    public PlaybackListener callback;

    public Handler handler = new Handler(Looper.getMainLooper());

    public TtsPlayer(PlaybackListener callback) {
        this.callback = callback;
    }

    public void speak(Context context, String text) {
        // A call made while speaking stops both speech and music, reports finished, and ignores
        // the new text.
        if(tts != null && tts.isSpeaking()) {
            tts.stop();
            if(player != null && player.isPlaying()) {
                player.stop();
            }
            if(callback != null) {
                callback.onFinished();
            }
            return;
        }

        if(TextUtils.isEmpty(text)) {
            return;
        }

        // The old engine is shut down before a new one is built, so each player holds at most one
        // engine.
        if(tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(BaseApplication.instance, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    int result = tts.setLanguage(Locale.CHINA);
                    // setLanguage returns a negative code when the language data is missing or
                    // unsupported, so only an available locale leads to speaking.
                    if(result >= TextToSpeech.LANG_AVAILABLE) {
                        if(tts != null) {
                            //设置语速
                            tts.setSpeechRate(0.9f);
                            // QUEUE_FLUSH drops anything still queued on this engine, and the
                            // utterance id is what lets the progress listener receive callbacks
                            // for this text.
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "WeatherVoice");
                        }
                    }
                }
            }
        });

        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(player != null && player.isPlaying()) {
                                player.pause();
                            }
                            // The previous player is released before a fresh one replaces it.
                            if(player != null) {
                                player.release();
                            }
                            // MediaPlayer.create returns null when the track cannot be opened; the
                            // resulting failure on start is caught and logged, and onStart is
                            // still reported.
                            player = MediaPlayer.create(context, R.raw.weather_bgm);
                            player.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if(callback != null) {
                            callback.onStart();
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                // The music runs on for 1000 ms after the last word before it stops and the
                // listener hears onFinished.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(player != null) {
                            player.stop();
                        }

                        if(callback != null) {
                            callback.onFinished();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onError(String utteranceId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(player != null) {
                            player.stop();
                        }

                        if(callback != null) {
                            callback.onFinished();
                        }
                    }
                });
            }
        });
    }

    public interface PlaybackListener {
        void onStart();
        void onFinished();
    }
}
