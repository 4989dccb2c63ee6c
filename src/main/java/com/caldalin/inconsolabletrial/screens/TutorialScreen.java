/*
 * Shows a paged, two-language tutorial: eight text pages chosen by currentStage, with back, left,
 * right and forward control buttons along the bottom. update reads touch-up and key-up events from
 * the game's input and either moves currentStage within 0..lastStage or swaps in the main menu or
 * the race and hero choice screen. present draws the background, a stroked title, the heading for
 * the current stage, that stage's page text, and the four buttons. The arrow buttons are drawn
 * dark whenever their availability check refuses taps, and so is forward, because update and
 * present share the same three checks. Pixmaps loaded in the constructor are released in dispose,
 * which update invokes on the game's current screen before setting a new one.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;

import java.util.List;

/**
 * A Screen whose only mutable state is currentStage. Both input handling and drawing read it, and
 * the two switches in present and getTutorialStageText must cover every value it can take.
 */
public class TutorialScreen extends Screen {

    /**
     * Icon for the control that leaves the tutorial for the main menu. It is always drawn bright
     * because that control is never disabled.
     */
    private AndroidPixmap back;

    /**
     * Bright and dark forms of the forward control. present picks between them using
     * forwardAvailable, so the dark form appears exactly when a tap on forward is ignored.
     */
    private AndroidPixmap forward;
    private AndroidPixmap darkForward;

    /**
     * Bright arrow icons for page stepping. The left one is produced by mirroring the right one,
     * not loaded from its own file.
     */
    private AndroidPixmap controlArrowRight;
    private AndroidPixmap controlArrowLeft;

    /**
     * Dark arrow icons, drawn when the matching arrow cannot move the page (left on the first
     * page, right on the last).
     */
    private AndroidPixmap darkControlArrowRight;
    private AndroidPixmap darkControlArrowLeft;

    /**
     * Horizontal positions for the four controls, taken from slots 3 to 6 of the shared
     * even-layout table. Each value is passed both to drawControlButton and to controlButtonClick,
     * so the drawn icon and the area that reacts to a tap share one x coordinate.
     */
    private int controlBackX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[3];
    private int controlArrowLeftX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
    private int controlArrowRightX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];
    private int controlForwardX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[6];

    /**
     * Set once by the constructor and read only through forwardAvailable. When false, the forward
     * control is drawn dark and taps on it are ignored.
     */
    private boolean startGameAvailable;

    /**
     * Index of the page on screen. The arrow checks keep it between 0 and lastStage, and any other
     * value makes present and getTutorialStageText throw IllegalArgumentException.
     */
    private int currentStage = 0;
    /**
     * Highest page index, matching case 7 in both switches. Raising it without adding cases lets
     * the right arrow reach a stage that throws when drawn.
     */
    private int lastStage = 7;

    /**
     * Loads every pixmap this screen draws. The caller decides whether the forward control works,
     * for example true when the tutorial is opened as a step before starting a game.
     */
    public TutorialScreen(boolean startGameAvailable) {
        super();

        // Tags the screen with its type, in the same way as the other screens extending Screen.
        screenType = Types.TutorialScreen;
        this.startGameAvailable = startGameAvailable;

        // The background is scaled to a 1920 by 1080 canvas. Every x of 960 used below is the
        // horizontal middle of that canvas, and text is centred on it.
        background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565,
                1920, 1080);

        back = graphics.newPixmap("controls/back.png", Graphics.PixmapFormat.RGB565);

        controlArrowRight = graphics.newPixmap("controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        // The left arrow is the right arrow flipped horizontally, so both directions come from one
        // image file. dispose releases the source and the flipped result separately.
        controlArrowLeft = graphics.flipPixmap(controlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);

        darkControlArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        // Same mirroring for the dark arrow, keeping the dark pair a matching left and right.
        darkControlArrowLeft = graphics.flipPixmap(darkControlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);

        forward = graphics.newPixmap("controls/forward.png", Graphics.PixmapFormat.RGB565);
        darkForward = graphics.newPixmap("controls/darkForward.png", Graphics.PixmapFormat.RGB565);
    }

    /**
     * Runs the base update, then handles all pending touch events and after them all pending key
     * events. A touch and a back-key press in the same frame can therefore both change
     * currentStage, touches first.
     */
    @Override
    public void update(float deltaTime) throws Exception{
        super.update(deltaTime);

        // Kept as a local because controlButtonClick is called on it for every touch-up. The event
        // lists below are fetched through game.getInput() again.
        AndroidInput input = game.getInput();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        // The size is read once. If get throws IndexOutOfBoundsException for an index, the catch
        // below skips that index and the loop moves on.
        int len = touchEvents.size();
        Input.TouchEvent touchEvent;
        for(int i = 0; i < len; i++) {
            try {
                touchEvent = touchEvents.get(i);
            }
            catch (IndexOutOfBoundsException e) {
                continue;
            }
            // 1: touch up
            if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {
                // The back control plays the click sound, disposes the game's current screen and
                // shows a new main menu. It has no availability check, so it works on every page.
                if (input.controlButtonClick(touchEvent, controlBackX)) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    game.getCurrentScreen().dispose();
                    game.setScreen(new MainMenuScreen(null));
                }
                if (input.controlButtonClick(touchEvent, controlArrowLeftX)) {
                    // Going left is allowed only when currentStage is not 0. With the arrow checks
                    // as the only change to the index besides the back key, this keeps it from
                    // going below zero. On page 0 a tap gives no sound and no change.
                    if(leftArrowAvailable()) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        currentStage -= 1;
                    }
                }
                if (input.controlButtonClick(touchEvent, controlArrowRightX)) {
                    // Going right is allowed only below lastStage. Example: on page 6 a tap plays
                    // the click and moves to 7, and a further tap on 7 is ignored silently.
                    if(rightArrowAvailable()) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        currentStage += 1;
                    }
                }
                if (input.controlButtonClick(touchEvent, controlForwardX)) {
                    // Forward leads to the race and hero choice screen only when the screen was
                    // built with startGameAvailable true. Otherwise the dark icon is shown and the
                    // tap does nothing, not even the sound.
                    if(forwardAvailable()) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        game.getCurrentScreen().dispose();
                        game.setScreen(new RaceAndHeroChooseScreen());
                    }
                }
            }
        }

        // Key events reuse the same pattern: the length is taken once and an index that throws is
        // skipped.
        len = keyEvents.size();
        Input.KeyEvent keyEvent;
        for(int i = 0; i < len; i++) {
            try {
                keyEvent = keyEvents.get(i);
            }
            catch (IndexOutOfBoundsException e) {
                continue;
            }
            // Only key-up events are handled, so holding the key does not step through several
            // pages.
            if (keyEvent.type == Input.KeyEvent.KEY_UP) {
                // 4: Android back key
                if (keyEvent.keyCode == 4) {
                    // The back key steps one page back and leaves for the main menu only from page
                    // 0, unlike the back control, which always leaves. Example: from page 3, three
                    // presses reach page 0 and a fourth opens the main menu. No click sound is
                    // played on this path.
                    if (currentStage == 0) {
                        game.getCurrentScreen().dispose();
                        game.setScreen(new MainMenuScreen(null));
                    }
                    else currentStage -= 1;
                }
            }
        }
    }

    /**
     * Draws in back-to-front order: background, title, stage heading, page text, then controls.
     * Later calls are drawn over earlier ones.
     */
    @Override
    public void present(float deltaTime) {
        // Drawn first at the origin so that it covers whatever the previous frame left.
        graphics.drawPixmap(background, 0, 0);

        // The title is chosen by GameSettings.languageEn on every frame, so a language change
        // shows up on the next frame without recreating the screen.
        graphics.drawStrokedText((GameSettings.languageEn ? "Tutorial" : "Обучение"),
                960, 200, 140, Paint.Align.CENTER, aantiquetradybrk,
                255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 2);

        // The heading for the current page sits at y 300 under the title at y 200. The page text
        // starts at 350 or 370, depending on the draw method.
        graphics.drawText(getTutorialStageText(), 960, 300, 56,
                Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

        // Each case maps one stage to its page method. Keep these cases, the ones in
        // getTutorialStageText and lastStage in step when adding or removing a page.
        switch(currentStage) {
            case 0:
                drawMustRead();
                break;
            case 1:
                drawMapFirstPage();
                break;
            case 2:
                drawMapSecondPage();
                break;
            case 3:
                drawBattle();
                break;
            case 4:
                drawPartyStatistics();
                break;
            case 5:
                drawUnit();
                break;
            case 6:
                drawArtifactAndPotions();
                break;
            case 7:
                drawHireUnit();
                break;
            // Reached only if currentStage leaves 0..7. It throws IllegalArgumentException instead
            // of drawing an empty page.
            default:
                throw new IllegalArgumentException();
        }

        // The back control is always bright because update never blocks it.
        graphics.drawControlButton(back, controlBackX);
        // Each arrow uses the same check that update uses to accept a tap, so the dark icon
        // appears exactly when the tap would be ignored.
        graphics.drawControlButton((leftArrowAvailable() ? controlArrowLeft : darkControlArrowLeft),
                controlArrowLeftX);
        graphics.drawControlButton((rightArrowAvailable() ? controlArrowRight : darkControlArrowRight),
                controlArrowRightX);

        // Forward is bright only when forwardAvailable is true, the same check that decides
        // whether a tap leaves the tutorial.
        if(forwardAvailable()) graphics.drawControlButton(forward, controlForwardX);
        else graphics.drawControlButton(darkForward, controlForwardX);
    }

    /**
     * Releases the background and all seven control pixmaps assigned in the constructor, the two
     * flipped arrows included. present draws these pixmaps, so it should not run after this.
     */
    @Override
    public void dispose() {
        background.dispose();

        controlArrowRight.dispose();
        controlArrowLeft.dispose();

        back.dispose();

        darkControlArrowRight.dispose();
        darkControlArrowLeft.dispose();

        forward.dispose();
        darkForward.dispose();
    }

    /**
     * Returns the heading for currentStage in the language chosen by GameSettings.languageEn.
     * Stages 1 and 2 both return the map heading because the map topic is split over two pages.
     */
    private String getTutorialStageText() {
        String tutorialStageText;

        switch (currentStage) {
            case 0:
                tutorialStageText = (GameSettings.languageEn ? "Must read" : "Обязательно к прочтению");
                break;
            case 1:
            case 2:
                tutorialStageText = (GameSettings.languageEn ? "Map" : "Карта");
                break;
            case 3:
                tutorialStageText = (GameSettings.languageEn ? "Battle" : "Битва");
                break;
            case 4:
                tutorialStageText = (GameSettings.languageEn ? "Party statistics" : "Статистика отряда");
                break;
            case 5:
                tutorialStageText = (GameSettings.languageEn ? "Unit" : "Юнит");
                break;
            case 6:
                tutorialStageText = (GameSettings.languageEn ? "Artifacts and potions" : "Артефакты и зелья");
                break;
            case 7:
                tutorialStageText = (GameSettings.languageEn ? "Hire units" : "Найм войск");
                break;
            default:
                // Same guard as in present: an index outside 0..7 throws instead of returning a
                // heading.
                throw new IllegalArgumentException();
        }

        return tutorialStageText;
    }

    /**
     * First page, in English or Russian by GameSettings.languageEn. The string is split into two
     * paragraphs by the "<end>" marker, which is also passed as the separator argument, with
     * indent 10. It starts at y 350, as drawBattle and drawUnit do. The other pages start at 370.
     */
    private void drawMustRead() {
        int textStartY = 350;
        int paragraphIndent = 10;

        // Both language branches pass identical layout arguments and differ only in the text. A
        // layout change has to be made in both calls here and on every other page.
        if(GameSettings.languageEn) graphics.drawMultiStringTextWithParagraph("The game starts in the capital " +
                "of your people. You need to hire troops and take tasks. To hire a unit you need to go to the " +
                "barracks and drag it into the cell of your group. When hiring troops, you need to pay attention " +
                "to the scope of units, it is important that units with a near attack stand in the first row, " +
                "and units with a distant attack or support in the second. To see the characteristics of the " +
                "unit and its scope in particular, you need to go to its screen. To do this, you need to double " +
                "click on his portrait, or click on the screen and wait a short time until the portrait " +
                "frames change color and release the click. The scope should be searched in squares with an " +
                "attack or support. If the scope is equal to \"near units\", then it is preferable to keep " +
                "the unit on the first line, and if equal to \"any unit\", then it makes sense to put the unit on " +
                "the second line.<end>In each game, the map is randomly generated. To understand which cell the " +
                "quest is in, click on the scroll icon, which opens the screen with the list of quests. " +
                "Then click on the icon with the map. The cells in which the quest may be or the cell with " +
                "the transition to another location in which the quest is located will be highlighted. Reading " +
                "this page is enough to start playing, on the following pages you will find a more detailed " +
                "description of the game",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
        else graphics.drawMultiStringTextWithParagraph("Игра начинается в столице вашего народа. " +
                "Вам необходимо нанять войска и взять задания. Чтобы нанять юнита нужно пройти в казармы " +
                "и перетащить его в ячейку вашей группы. При найме войск нужно обращать внимание на " +
                "область действия юнитов, важно чтобы юниты с ближней атакой стояли в первом ряду, " +
                "а юниты с дальней атакой либо поддержкой на втором. Чтобы посмотреть характеристики " +
                "юнита и область его действия в частности необходимо перейти на его экран. Для этого " +
                "необходимо сделать двойной клик на его портрете, либо нажать на экран и подождать " +
                "короткий промежуток времени, пока рамки портрета не изменят цвет и отпустить нажатие. " +
                "Область действия нужно искать в квадратах с атакой или поддержкой. Если область " +
                "действия равна \"ближние воины\" значит юнита предпочтительно держать на первой линии, " +
                "если же равна \"любой воин\" значит юнита имеет смысл поставить на вторую линию.<end>В " +
                "каждой игре карта генерируется случайным образом. Чтобы понять в какой ячейки находится " +
                "задание необходимо кликнуть на иконку свитка, что откроет экран со списком заданий. " +
                "Затем нужно кликнуть на иконку с картой. Будут подсвечены ячейки в которых может " +
                "находится задание либо ячейка с переходом на другую локацию в которой находится задание. " +
                "Прочтения этой страницы достаточно для того чтобы начать играть, на дальнейших " +
                "страницах вы найдете более детальное описание игры",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
    }

    /**
     * One paragraph with no "<end>" markers, drawn from y 370 with indent 0. The separator
     * argument is passed anyway so the call has the same form as the other pages.
     */
    private void drawMapFirstPage() {
        int textStartY = 370;

        // The Russian branch below carries the same content and layout arguments. Edit both when
        // changing the text.
        if(GameSettings.languageEn) graphics.drawMultiStringTextWithParagraph("On the map screen, " +
                "you can move your group around the playing field. The cells that you can move to are highlighted " +
                "by a yellow frame. When you move to a cell not yet visited, the group spends the full amount of food " +
                "consumption, and when you move to an already visited cell or when you rest, the group consumes " +
                "only half of that amount. Visited cells have colored icons, and not visited - gray. Also sometimes " +
                "there are blocked cells, they have colored darkened icons, passage through them is impossible. Viewing " +
                "the description of the cell is done in the same way as viewing the description of the unit, " +
                "either by double or long click. Each cell has its own level and set of the event that can " +
                "occur there. It is not recommended to visit cells with a level below the average level of " +
                "units of your group, except for nominally safe cells. Nominally safe cells are " +
                "\"town\", \"hire\", \"items shop\" and others. Also, in nominally safe cells you can save, " +
                "do not forget to do it.",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", 0);
        else graphics.drawMultiStringTextWithParagraph("На экране карты вы можете перемещать свою " +
                "группу по игровому полю. Клетки, на которые вы можете переместиться в данный момент " +
                "обрамлены желтой рамкой. При перемещении на еще не посещенную клетку группа тратит полный " +
                "объем потребляемой пищи, а при перемещении на уже посещенную клетку или при отдыхе группа " +
                "потребляет лишь половину этого объема. Посещенные клетки имеют цветные иконки, " +
                "а не посещенные - серые. Также иногда встречаются заблокированные клетки, " +
                "они имеют цветные затемненные иконки, проход через них невозможен. Просмотр описания " +
                "клетки осуществляется таким же образом как и просмотр описания юнита, либо по двойному " +
                "либо по длительному клику. Каждая клетка имеет свой уровень и направленность события " +
                "которое может там возникнуть. Не рекомендуется посещать клетки с уровнем ниже среднего " +
                "уровня юнитов вашей группы, за исключением условно безопасных ячеек. К условно безопасным " +
                "относятся ячейки с направленностями “город”, “найм”, “магазин вещей” и прочее. Также в " +
                "условно безопасных ячейках можно сохранятся, не забывайте это делать.",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", 0);
    }

    /**
     * A numbered list of eight map controls. Each item after the intro begins right after an
     * "<end>" marker, so each one becomes its own paragraph, indented by 5.
     */
    private void drawMapSecondPage() {
        int textStartY = 370;
        int paragraphIndent = 5;

        // In this text several markers follow a space, so that space ends the previous paragraph
        // rather than starting the next one.
        if(GameSettings.languageEn) graphics.drawMultiStringTextWithParagraph("The following control elements " +
                "are available on the map screen:" +
                " <end>1) Change the view. Changes the display of unit statistics to unit displays and vice versa" +
                " <end>2) Levels of cells. Displays cell levels, while the levels of nominally safe cells are displayed " +
                "in a dark yellow color, while the others are red" +
                " <end>3) Re-visit. Part of the events can be re-visited, some are not" +
                " <end>4) Rest. You can not rest anywhere. At the same time, there is a possibility " +
                "that the rest will be interrupted" +
                " <end>5) Quests. Opens the list of quests" +
                "<end>6) Party. Opens the party screen" +
                " <end>7) Save the game. You can only save in nominally safe cells and only 1 time after each move" +
                " <end>8) Main menu. Opens the main menu ",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
        else graphics.drawMultiStringTextWithParagraph("На экране карты имеются следующие элементы управления:" +
                " <end>1) Изменить вид. Меняет отображение статистики отряда на отображения юнитов и наоборот" +
                " <end>2) Уровни ячеек. Отображает уровни ячеек, при этом уровни условно безопасных ячеек " +
                "отображаются темно желтым цветом, а остальных красным" +
                " <end>3) Повторное посещение. Часть событий может быть посещена повторно, часть нет" +
                " <end>4) Отдых. Отдыхать можно не везде. При этом есть вероятность, что отдых будет прерван" +
                " <end>5) Задания. Открывает список заданий" +
                " <end>6) Группа. Открывает экран группы" +
                " <end>7) Сохранить игру. Сохраняться можно только в условно безопасных ячейках и только 1 " +
                "раз после каждого перемещения" +
                " <end>8) Главное меню. Открывает главное меню ",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
    }

    /**
     * Describes the three battle phases as three numbered paragraphs after an intro, separated by
     * "<end>" with indent 10. It starts at y 350, like drawMustRead.
     */
    private void drawBattle() {
        int textStartY = 350;
        int paragraphIndent = 10;

        // Same layout arguments in both language branches. Only the string differs.
        if(GameSettings.languageEn)graphics.drawMultiStringTextWithParagraph("The battle is " +
                "divided into 3 phases. The planning phase, the phase of battle and the phase of consequences." +
                " <end>1) In the planning phase, you have full access to managing your group. " +
                "You can swap unit positions, drink potions and equip artifacts. The planning phase is not " +
                "available in all battles. The availability of the planning phase depends on the event that " +
                "led to the battle." +
                " <end>2) During the battle phase, the battle itself takes place. Units in turn can " +
                "perform attacks or support actions, get on the defensive, wait, skip a turn, " +
                "escape from the battle, and change their positions. When changing the positions, " +
                "all units that participated in the maneuver complete their move. The battle phase " +
                "ends when one side does not have units that can fight " +
                "(the unit can not fight if it is dead or escaped from combat)." +
                " <end>3) In the phase of consequences, units are gained experience points, and if the player " +
                "wins, he is informed of the resources he has received. If the unit gains enough experience, " +
                "you will be asked to increase its level. In most cases, you will need to choose the promotion " +
                "path of the unit. Raising the level has a certain cost that will need to be paid. " +
                "If you do not have enough resources to increase level, you must refuse by clicking on the " +
                "corresponding icon. If you have enough resources, you can also refuse to increase unit's level",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
        else graphics.drawMultiStringTextWithParagraph("Битва делится на 3 фазы. " +
                "Фазу планирования, фазу боя и фазу последствий." +
                " <end>1) В фазу планирования вы имеете полный доступ к управлению своей группой. " +
                "Вы можете менять местами членов отряда, пить зелья и надевать снаряжение. " +
                "Фаза планирования доступна не во всех битвах. Доступность фазы планирования зависит " +
                "от события, которое привело к битве." +
                " <end>2) В фазу боя происходит непосредственно сам бой. Юниты по очереди могут совершать " +
                "действия атаки или поддержки, вставать в оборону, ждать, пропускать ход, сбегать из боя, " +
                "а также менять свое местоположение. При смене местоположения свой ход завершают все юниты " +
                "участвовавшие в маневре. " +
                "Фаза боя завершается когда у одной из сторон не остается юнитов, способных сражаться " +
                "(юнит не может сражаться если он мертв или сбежал из боя)." +
                " <end>3) В фазу последствий юнитам начисляются очки опыта, а также в случае победы " +
                "игроку сообщается, какие ресурсы он получил. Если юнит получает достаточно опыта, " +
                "вам предложат повысить его уровень. В большинстве случаев вам нужно будет выбрать путь " +
                "развития юнита. Повышение уровня имеет определенную стоимость, которую будет необходимо " +
                "уплатить. В случае если у вас недостаточно ресурсов для повышения, от повышения будет " +
                "необходимо отказаться, нажав на соответствующую иконку. Если ресурсов достаточно вы также " +
                "можете отказаться от повышения",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
    }

    /**
     * One block with no "<end>" markers and indent 0, drawn from y 370. Its sentences on slot
     * counts, food, gold, reputation and fame all stay in a single paragraph.
     */
    private void drawPartyStatistics() {
        int textStartY = 370;

        // The Russian branch below uses the same arguments. Keep the two texts matching when
        // editing.
        if(GameSettings.languageEn)graphics.drawMultiStringTextWithParagraph("The number of slots party " +
                "and reserve can consist of depends on the level of the hero. Before 3 levels party can include " +
                "up to 4 slots, and in the reserve up to 1. Between 3 and 5 levels party can include up " +
                "to 5 slots, and in the reserve up to 2. Starting from 5 level party can include up to " +
                "6 slots, and in the reserve up to 3. " +
                "Food is used to feed the player's squad, as well as to pay " +
                "a raise the level of some units." +
                "Food consumption depends on the number and composition of units in the squad. " +
                "Each unit has its own food consumption, which can be seen in its description. " +
                "In case player has more food than units consume, during the movement or rest they are healed " +
                "by the percentage of their overall health indicated in the party statistics. Gold is the most " +
                "common resource, it can buy artifacts and potions, hire soldiers, conduct training " +
                "and much more. " +
                "Reputation reflects the direction of your actions and decisions, while fame shows " +
                "how widely they are known about ",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", 0);
        else graphics.drawMultiStringTextWithParagraph("Количество слотов из которых может " +
                "состоять отряд и запас игрока зависит от уровня героя. " +
                "До 3 уровня в отряд можно включать до 4 слотов, а в запас до 1. Между 3 и " +
                "5 уровнем в отряд можно включать до 5 слотов, " +
                "а в запас до 2. Начиная с 5 уровня в отряд можно включать до 6 слотов, " +
                "а в запас до 3. " +
                "Пища используется для пропитания отряда игрока, " +
                "а также в уплату повышения уровня некоторых юнитов." +
                "Потребление пищи зависит от количества и состава юнитов в отряде. " +
                "Каждый юнит имеет свое потребление пищи, которое можно посмотреть в его описании. " +
                "В случае если у игрока пищи больше чем потребляют юниты, то во время движения " +
                "или отдыха они исцеляются на процент от их общего здоровья указанных в статистике отряда. " +
                "Золото это самый ходовой ресурс, на него можно купить артефакты и зелья, " +
                "нанять воинов, провести тренировку и многое другое. " +
                "Репутация отражает направленность ваших поступков и принятых решений, в то время " +
                "как слава показывает насколько широко о них становится известно ",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", 0);
    }

    /**
     * Four paragraphs separated by "<end>" with indent 10, starting at y 350. They cover opening
     * the unit screen, effects, states and promotion branches.
     */
    private void drawUnit() {
        int textStartY = 350;
        int paragraphIndent = 10;

        // Both branches pass identical layout arguments. Change both together.
        if(GameSettings.languageEn) graphics.drawMultiStringTextWithParagraph("To enter the screen of " +
                "the unit, you must make a double or long click on his portrait. Units have many parameters, " +
                "most of which are intuitive. Counter attack shows how many counter strikes a unit can make and " +
                "what their strength will be. The higher initiative unit have, the earlier it will reach " +
                "his turn in the battle, though there is a small random in building the turn queue. " +
                "Obscured unit can not be the target of an attack, the number shows how many turns the unit " +
                "will be obscured." +
                " <end>Some units have attack or support with special effects. " +
                "To see the description of the effect, you need to click inside the frame that frames the description " +
                "of the action that has an effect." +
                " <end>Units can be in some states, for example, stunned, wounded, and so on. " +
                "If the unit has some state, then it will have a round status icon. " +
                "When you click on it on the unit screen, a description of the status appears." +
                "<end>Most units have branches of promotion. " +
                "To enter the branch you need to be on the screen of the unit description " +
                "and click on the corresponding icon or on the portrait of the unit. " +
                "On the screen of promotion branches, you can see what improvements " +
                "the unit has, what their cost is and what discounts there are. " +
                "To enter the description of the unit from the screen of promotion branches, " +
                "you must click first on his small portrait, and then on the big one",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
        else graphics.drawMultiStringTextWithParagraph("Чтобы зайти на экран юнита необходимо " +
                "совершить двойной или длительный клик по его портрету. Юниты имеют множество параметров, " +
                "большинство из которых интуитивно понятны. Ответный удар показывает сколько ответных ударов " +
                "может совершить юнит и какая будет их сила. Чем выше инициатива у юнита тем раньше до него " +
                "дойдет ход в битве, впрочем есть небольшая случайность в построении очереди ходов. " +
                "Незаметный юнит не может быть целью атаки, цифрой показано сколько ходов юнит будет " +
                "незаметен. <end>Атака или поддержка некоторых юнитов имеет особые эффекты. " +
                "Чтобы посмотреть описание эффекта нужно кликнуть внутри рамки обрамляющей описание " +
                "действия имеющего эффект. <end>Юниты могут находиться в некоторых состояниях, " +
                "к примеру оглушен, ранен и прочее. Если юнит имеет такое состояние то у него появиться " +
                "круглая иконка состояния. При клике на нее на экране юнита появится описание состояния." +
                "<end>Большинство юнитов имеют ветки развития. Чтобы зайти в ветку нужно находясь на экране " +
                "описания юнита либо кликнуть по соответствующей иконке либо по портрету юнита. На экране " +
                "веток развития можно посмотреть какие повышения имеет юнит, какая у них стоимость и какие " +
                "есть скидки. Чтобы зайти в описание юнита из экрана веток развития необходимо кликнуть " +
                "сначала по его маленькому портрету, а затем по большому",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
    }

    /**
     * Two paragraphs, the second starting at the only "<end>" marker, drawn from y 370. The indent
     * of 20 is the largest any page uses.
     */
    private void drawArtifactAndPotions() {
        int textStartY = 370;
        int paragraphIndent = 20;

        // The Russian branch below has the same marker position and layout.
        if(GameSettings.languageEn) graphics.drawMultiStringTextWithParagraph("There are " +
                "artifacts and potions in the game. They can be found during the travel or bought in the store. " +
                "Artifacts and potions have a base value, but trader exposes the final price for them at his own " +
                "discretion. To drink a potion, you need to drag it to the portrait of the unit. " +
                "To put on an artifact, you need to drag it onto the corresponding " +
                "slot in the inventory. Artifacts have requirements to the level of the hero and his class. " +
                "This information and the effect that the artifact gives you can be seen with a long click on its icon. " +
                "In the same way you can see what effect the drunk potion will have. " +
                "Some artifacts are cursed and cannot be taken off. Quest artifacts can not be sold. Artifacts " +
                "can have an effect on hero or on the whole of his group." +
                " <end>Sometimes in the store, except for potions and artifacts, " +
                "you can buy food, to do so you have to click on the corresponding icon in the bottom of the screen",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
        else graphics.drawMultiStringTextWithParagraph("В игре существуют артефакты и зелья. " +
                "Их можно найти во время путешествия либо купить в магазине. " +
                "Артефакты и зелья имеют базовую стоимость, но конечную цену на них выставляет " +
                "торговец на свое усмотрение. Чтобы выпить зелье необходимо перетащить его " +
                "на портрет юнита. Чтобы надеть артефакт необходимо перетащить его на соответствующий " +
                "ему слот в инвентаре. У артефактов есть требования к уровню героя их носящего и его классу. " +
                "Эту информацию и эффект который дает артефакт можно увидеть при длительном клике " +
                "по его иконке. Таким же образом можно увидеть какой эффект окажет выпитое зелье. " +
                "Некоторые артефакты прокляты и их нельзя снять. Квестовые артефакты нельзя продать. " +
                "Артефакты могут оказывать эффект как на одного героя так и на всю его группу. " +
                "<end>Иногда в магазине помимо зелий и артефактов можно купить еду, чтобы сделать это " +
                "нужно кликнуть на соответствующую иконку внизу экрана",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", paragraphIndent);
    }

    /**
     * Last page (stage 7). One paragraph with no markers and indent 0, drawn from y 370.
     */
    private void drawHireUnit() {
        int textStartY = 370;

        // Both language branches share the same layout arguments.
        if(GameSettings.languageEn) graphics.drawMultiStringTextWithParagraph("To hire a warrior " +
                "you need to find a place where it can be done. In the hiring interface, you have to drag " +
                "the hiring unit into your squad and pay the specified price. In some places you can offer " +
                "your unit for sale. The hero can not be sold or expelled from the group. " +
                "Also in the hiring interface, " +
                "there is a revival, treatment and training of units available. " +
                "To perform these actions, there are corresponding icons at the bottom of the screen",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", 0);
        else graphics.drawMultiStringTextWithParagraph("Чтобы нанять воина необходимо найти " +
                "заведение где это можно сделать. В интерфейсе найма нужно перетащить нанимаемого " +
                "юнита в свой отряд и уплатить указанную цену. В некоторых заведениях вы можете предложить " +
                "своего юнита на продажу. Героя нельзя продать или выгнать из группы. " +
                "Также в интерфейсе найма бывает доступно оживление, лечение и тренировка юнитов. " +
                "Для совершения этих действий есть соответствующие иконки внизу экрана",
                960, textStartY, 1500, 30, 35, 0,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                "<end>", 0);
    }

    /**
     * True on every page except 0. update uses it to accept left taps and present uses it to
     * choose the left arrow icon.
     */
    private boolean leftArrowAvailable() {
        return currentStage != 0;
    }

    /**
     * True until currentStage reaches lastStage. It both blocks the step that would leave the
     * pages covered by the switches and chooses the right arrow icon.
     */
    private boolean rightArrowAvailable() {
        return currentStage != lastStage;
    }

    /**
     * Depends only on the constructor argument, never on the page. Forward is therefore either
     * usable from every page or from none.
     */
    private boolean forwardAvailable() {
        return startGameAvailable;
    }
}
