package com.caldalin.inconsolabletrial.utilities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.caldalin.inconsolabletrial.InconsolableTrial;

//класс отображения отображения рекламы
public class AdMob {

    private static final String APP_AD_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Four minutes in nanoseconds: 4 * 60 * 1,000,000,000 = 240,000,000,000. The long literals
     * keep the product from overflowing int.
     */
    private static final long SHOW_INTERVALS = 4L * 60L * 1000000000L;
    private static InterstitialAd interstitialAd;
    private static long lastTimeShowed;
    private static InconsolableTrial game;

    //инициализация
    public static void initialize(final InconsolableTrial game){
        // The clock starts at initialization, so the first ad can appear only after one full
        // interval.
        lastTimeShowed = System.nanoTime();
        AdMob.game = game;
        MobileAds.initialize(game, APP_AD_ID);//передаем наш ид
        interstitialAd = new InterstitialAd(game); //Передаем контекст - нашу игру
        //id рекламного блока
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build()); //Передаем все запросы и дальше можем отображать рекламу
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                //загрузка новой "страницы с рекламой" после закрытия старой
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    //если нужно, то показывает рекламу
    public static void showAdIfTimeIsCome(){
        final long currentTimeNanoSeconds = System.nanoTime();
        if (currentTimeNanoSeconds - lastTimeShowed > SHOW_INTERVALS){
            game.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd.isLoaded()){
                        // The timestamp moves only when an ad is actually shown. Otherwise a new
                        // load is requested and the next call tries again.
                        lastTimeShowed = currentTimeNanoSeconds;
                        interstitialAd.show();
                    }
                    else{
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            });
        }
    }
}
