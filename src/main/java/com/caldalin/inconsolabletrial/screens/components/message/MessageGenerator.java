package com.caldalin.inconsolabletrial.screens.components.message;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.utilities.MultiStringLimitedTextData;

import java.util.ArrayList;

/**
 * Shows queued messages one at a time, always the head of the list, and drops the head on a touch
 * release.
 */
public class MessageGenerator {

    private transient AndroidGraphics graphics;
    private Typeface font;

    //the string array of message, if it is not empty - a frame will be drawn with a message text
    //pressing on the backgroung will remove string to the next one
    private ArrayList<Message> messages;

    //we will preinitialize special frame with background
    private transient AndroidPixmap messageFrame;

    private MultiStringLimitedTextData multiStringLimitedTextData = new MultiStringLimitedTextData();

    public MessageGenerator (AndroidGraphics graphics, Typeface font, ArrayList<Message> messages){
        this.graphics = graphics;
        this.font = font;
        this.messages = messages;

        // The frame is scaled once to 700x375, and drawMessage derives all positions from its
        // size.
        this.messageFrame = graphics.newScaledPixmap("frames/messageFrame.png", Graphics.PixmapFormat.RGB565,
                700, 375);
    }

    public MessageGenerator (AndroidGraphics graphics, Typeface font){
        this (graphics,font, new ArrayList<Message>());
    }

    public void dispose (){
        messageFrame.dispose();
    }

    public void show (boolean messageCanBeShown){

        if (messageCanBeShown (messageCanBeShown)){
            // get(0) cannot fail here because messageCanBeShown already required a non-empty list.
            Message mess = messages.get(0);
            //we will draw a frame with a message
            if (GameSettings.languageEn)
                drawMessage (mess.textEN);
            else
                drawMessage (mess.textRU);
        }
    }

    public void addMessage (String textEN, String textRU ){
        messages.add(new Message (textEN, textRU));
    }

    /**
     * Returns true whenever a message is up, even if the touch is not a release, so the caller can
     * keep the touch from reaching the screen below. A null event removes the head at once.
     */
    public boolean processMessage (Input.TouchEvent touchEvent, boolean messageCanBeShown){
        //touch event is not delivered if we have a message on the screen

        //we remove a first row at event and return true if it is present and we can be shown
        if (messageCanBeShown(messageCanBeShown)){
            if (touchEvent != null){
                //type 1 is a touch release
                if (touchEvent.type == Input.TouchEvent.TOUCH_UP)
                    removeMessage();
            } else {
                removeMessage();
            }

            return true;
        } else {
            return false;
        }
    }

    private void removeMessage (){
        if (!messages.isEmpty())
            messages.remove(0);
    }

    private boolean messageCanBeShown (boolean messageCanBeShown){
        return messagesPresent() && messageCanBeShown;
    }

    public boolean messagesPresent (){
        return !messages.isEmpty();
    }

    private void drawMessage (String text){

        // These centre the frame on a 1920x1080 canvas raised by 50. For 700x375 that gives left
        // 610 and top 302.
        int messageframeLeftX =  (1920 - messageFrame.getWidth()) / 2;
        int messageframeTopY =  (1080 - messageFrame.getHeight()) / 2 - 50;

        int messageTextFontSize = 45;
        // The line step is 45 + 9 = 54.
        int betweenStringIndent = (int) (messageTextFontSize + messageTextFontSize * 0.2);
        // This keeps a 50 margin on each side: 600 for a 700-wide frame.
        int maximumTextWidth = messageFrame.getWidth() - 100;

        //draw background
        graphics.drawRect(0, 0, 1920, 1080, 160, Colors.BLACK);

        //draw frame and background
        graphics.drawRect(messageframeLeftX + 5, messageframeTopY + 5, messageFrame.getWidth() - 10, messageFrame.getHeight() - 10, 255, Colors.BLACK);
        graphics.drawPixmap(messageFrame, messageframeLeftX, messageframeTopY);

        //for a specified messageFrame dimensions there is no need for graphical vertical overlap check
        //and for a vertical shift calculation
        //but we will recheck

        int messageTextHeight = graphics.calculateMultiStringTextHeight(text, maximumTextWidth,
                messageTextFontSize, betweenStringIndent, 0,
                Paint.Align.CENTER, font);

        int textXCoordinate = 960; //center of horizontal axis;

        // With a 375 frame this gives 295.
        int bottomLimit = messageFrame.getHeight() - 80; //leaves an indent inside the frame
        int textYCoordinate;

        // Text taller than the limit starts 80 below the frame top. Otherwise it is centred in the
        // frame and shifted down 25.
        if (messageTextHeight > bottomLimit){
            textYCoordinate = messageframeTopY + 80;
        } else {
            textYCoordinate = messageframeTopY + (messageFrame.getHeight() - messageTextHeight) / 2 + 25;
        }

        //draw text
        graphics.drawMultiStringTextWithVerticalBounds(text, textXCoordinate, textYCoordinate,
                maximumTextWidth, bottomLimit,
                messageTextFontSize, betweenStringIndent, 0,
                Paint.Align.CENTER, font,
                255, Colors.BRIGHTEST_GREY,
                multiStringLimitedTextData);

    }
}
