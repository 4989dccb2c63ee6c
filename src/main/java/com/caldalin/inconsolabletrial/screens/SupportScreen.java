/*
 * Shows a support page whose text and button layout depend on GameSettings.languageEn, and sends
 * the player out to external links. The constructor loads every pixmap up front, present draws
 * them each frame, and update hit-tests touch releases against the same coordinate fields so the
 * drawn buttons and their tap areas coincide. Tapping the back control or pressing the hardware
 * back key disposes this screen and installs a new MainMenuScreen, and dispose frees all four
 * pixmaps.
 */
package com.caldalin.inconsolabletrial.screens;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;

import java.util.List;

public class SupportScreen extends Screen {
    //Public static final links
    public static final String PAYPAL_DONATE_LINK = "https://pay.example/donate";
    public static final String VK_GROUP_LINK = "https://social.example/group";
    public static final String EMAIL = "contact@mail.example";

    //Private common values
    private int buttonWidth = 400;
    private int buttonHeight = 200;
    /**
     * Buttons are centred on a 1920-wide layout: 960 - 400/2 = 760 for the single English donate
     * button, while the other language places donate at 480..880 and the group button at
     * 1040..1440, a pair symmetric around 960.
     */
    private int donateEnX = 960 - buttonWidth/2;
    private int donateRuX = 680 - buttonWidth/2;
    private int vkX = 1240 - buttonWidth/2;
    private int buttonY = 700;

    /**
     * The same x is used by controlButtonClick in update and drawControlButton in present, keeping
     * the back icon and its tap area aligned.
     */
    private int controlBackX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];

    //Private control buttons
    private AndroidPixmap donate; //icon as button
    private AndroidPixmap vk; //icon as button
    private AndroidPixmap back;

    public SupportScreen() {
        screenType = Screen.Types.SupportScreen;

        //loading resources
        background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);

        // Scaled to buttonWidth by buttonHeight so the drawn image fills exactly the rectangle
        // that inBounds tests.
        donate = graphics.newScaledPixmap("other/donate.png", Graphics.PixmapFormat.RGB565, buttonWidth, buttonHeight);
        vk = graphics.newScaledPixmap("other/vk.png", Graphics.PixmapFormat.RGB565, buttonWidth, buttonHeight);
        back = graphics.newPixmap("controls/back.png", Graphics.PixmapFormat.RGB565);
    }

    @Override
    public void update(float deltaTime) throws Exception {
        super.update(deltaTime);

        AndroidInput input = game.getInput();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();


        // The size is read once, and the try/catch skips any index no longer present in the list
        // instead of letting the exception end update.
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) { //for touch events
            Input.TouchEvent event;
            try {
                event = touchEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            // Only a finger release acts, so a touch that starts on a button does nothing until it
            // is lifted.
            if (event.type == Input.TouchEvent.TOUCH_UP) { //touch up

                //donate button
                if(GameSettings.languageEn) {
                    // With English selected only the donate rectangle is live, because the group
                    // button is neither drawn nor tested in that layout.
                    if(input.inBounds(event, donateEnX, buttonY, buttonWidth, buttonHeight)) {
                        createViewIntent(PAYPAL_DONATE_LINK, "donate");
                    }
                } else {
                    if(input.inBounds(event, donateRuX, buttonY, buttonWidth, buttonHeight)) {
                        createViewIntent(PAYPAL_DONATE_LINK, "donate");
                    } else if(input.inBounds(event, vkX, buttonY, buttonWidth, buttonHeight)) { //vk button
                        createViewIntent(VK_GROUP_LINK, "vkGroup");
                    }
                }

                //back button
                if(input.controlButtonClick(event, controlBackX)) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    // The current screen is disposed before the replacement is set so its pixmaps
                    // are released while it is still the current screen.
                    game.getCurrentScreen().dispose();
                    game.setScreen(new MainMenuScreen(null));
                }
            }
        }

        //for key events
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            if (event.type == Input.KeyEvent.KEY_UP) { //key up
                // Key code 4 is Android's back key, and this path returns to the main menu without
                // the click sound that the touch path plays.
                if (event.keyCode == 4) { //back button
                    game.getCurrentScreen().dispose();
                    game.setScreen(new MainMenuScreen(null));
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        // The background is drawn first so that the title, text and buttons drawn after it land on
        // top.
        graphics.drawPixmap(background, 0, 0);
        graphics.drawStrokedText((GameSettings.languageEn ? "Support" : "Поддержать"), 960.0F, 200.0F, 140.0F, Paint.Align.CENTER, aantiquetradybrk, 255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 2.0F);
        // The body text is centred at x 960 with a width of 1500, so it spans roughly 210 to 1710.
        int textStartY = 320;
        int textVerticalIndent = 50;
        int textSize = 40;
        int betweenStringIndent = 45;
        if(GameSettings.languageEn) {
            // The "<end>" marker embedded in the string is the same value passed as the separator
            // argument, which splits the text into two paragraphs.
            graphics.drawMultiStringTextWithParagraph("At the moment, the game lacks variety in events and quests. If you have interesting stories for events and quests " +
                    "or other ideas that could improve the game, you can write me at email "+EMAIL+", or in comments in play market, and I will discuss them with you. " +
                    "Also, if you find any mistakes, I will be grateful if you write to me about them<end>" +
                    "If you liked the game, you can donate a suitable amount in your opinion to help the project. I can receive payments only in rub. 1 usd ≈ 60 rub",
                    960, textStartY, 1500, textSize, betweenStringIndent, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, "<end>", textVerticalIndent);
        } else {
            graphics.drawMultiStringTextWithParagraph("На данный момент в игре недостает разнообразия в событиях и заданиях. Если у вас есть интересные сюжеты для событий и заданий " +
                    "или иные идеи, которые могли бы улучшить игру, вы можете написать мне на почту "+EMAIL+", либо в комментариях в play market, и я обсужу их с вами. " +
                    "Также, если вы нашли какие-то ошибки, буду благодарен если вы о них мне напишите<end>" +
                    "Если вам понравилась игра, вы можете пожертвовать подходящую на ваш взгляд сумму в помощь проекту. Могу принимать только rub валюту",
                    960, textStartY, 1500, textSize, betweenStringIndent, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, "<end>", textVerticalIndent);
        }

        //Draw support buttons
        if(GameSettings.languageEn) {
            // These draw positions are the same fields that update tests, so each image covers its
            // own tap rectangle.
            graphics.drawPixmap(donate, donateEnX, buttonY);
        } else {
            graphics.drawPixmap(donate, donateRuX, buttonY);
            graphics.drawPixmap(vk, vkX, buttonY);
        }


        graphics.drawControlButton(back, controlBackX);
    }

    @Override
    public void dispose() {
        background.dispose();
        back.dispose();

        // The group pixmap is disposed even in English, where it is never drawn, because the
        // constructor loads it for both languages.
        donate.dispose();
        vk.dispose();
    }

    /**
     * Creates and launches a chooser intent to view a link
     * @param url: link to open
     * @param intentName: title of the chooser
     */
    private void createViewIntent(String url, String intentName) {
        // The URL is parsed into a view intent and wrapped in a chooser titled intentName, and it
        // is started through the static InconsolableTrial.instance because a screen has no
        // activity of its own.
        Intent donateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        InconsolableTrial.instance.startActivity(Intent.createChooser(donateIntent, intentName));
    }
}
