package com.caldalin.inconsolabletrial.parameters;

import com.caldalin.framework.impl.AndroidSound;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.HashMap;

public class GameGlobalParameters {

    public static boolean instantMapMovement = false;

    public static final String GAME_NAME = "Fate of disciples";

    //Путь к файлам в андроид памяти.
    public static String appFilesDir;
    /**
     * appFilesDir must be assigned first; while it is null, Java concatenation returns
     * "null/saves".
     */
    public static String getSavesPath() {
        return appFilesDir + "/saves";
    }

    //Номер ячейки сохранения, служащей для отладочных целей
    public static final int DEBUG_SAVE_SLOT = 8;

    //Номер ячейки сохранения для продолжения игры
    public static final int CONTINUE_SAVE_SLOT = 9;

    //Максимальное расстояние на экране выбора пути
    public static final int MAX_MAP_DISTANCE = 17;

    //Базовый шанс опасного события
    public static final float CHANCE_OF_DANGEROUS_EVENT = 0.08F;

    //Частота обновления запасов в событиях
    public static final int EVENTS_STOCKS_REFRESH_FREQUENCY = 10;

    //Максимальный и минимальный бонусы экспы, получаемые отрядом в конце битвы
    public static final int MIN_EXPERIENCE_GAIN_PARAMETER = 40;
    /**
     * Each MIN/MAX pair below must keep MIN no greater than MAX.
     */
    public static final int MAX_EXPERIENCE_GAIN_PARAMETER = 60;

    //Занижение бонуса экспы, получаемой в конце каждой битвы в бесконечном режиме
    public static final float ENDLESS_MODE_EXPERIENCE_GAIN_IN_BATTLE_REDUCTION_COEFFICIENT = 1.5F;

    //Уровни, на которых увеличивается размер отряда
    public static final int FIRST_PARTY_SIZE_PROMOTION_LEVEL_THRESHOLD = 3;
    public static final int SECOND_PARTY_SIZE_PROMOTION_LEVEL_THRESHOLD = 5;

    //Бонус к точности атаки после промаха союзника
    public static final float ADDITIONAL_ACCURACY_AFTER_ALLY_MISS = 0.1F;

    //Восстановление и потребление продовольствия при движении
    public static final float BASE_MOVE_RECOVERY = 0.15F;
    public static final float BASE_MOVE_STARVE = 0.10F;

    //Восстановление и потребление продовольствия при отдыхе
    public static final float BASE_REST_RECOVERY = 0.3F;
    public static final float BASE_REST_STARVE = 0.05F;

    //Коэффициент увеличения получаемого продовольствия на лёгкой сложности
    public static final float EASY_FOOD_GAIN_INCREASE_COEFFICIENT = 1.5F;

    //Порог получения продовольствия в городах
    public static final int GAINING_FOOD_IN_TOWNS_THRESHOLD = 15;

    //Параметры минимального и максимального значения сбора продовольствия
    public static final int MIN_FOOD_GAIN_PARAMETER = 12;
    public static final int MAX_FOOD_GAIN_PARAMETER = 21;

    //Параметры количества продаваемого продовольствия
    public static final int MIN_SELL_FOOD_AMOUNT_PARAMETER = 20;
    public static final int MAX_SELL_FOOD_AMOUNT_PARAMETER = 30;

    /**
     * At this multiplier, FOOD_BASE_LEVEL_COST of 20 gives 200, equal to GOLD_BASE_LEVEL_COST.
     */
    public static final int FOOD_TO_GOLD_MULTIPLIER = 10;

    //Базовая цена за единицу продовольствия
    public static final int BASE_BUY_FOOD_PRICE = 10;

    //Базовая стоимость уровня продовольствием, золотом и репутацией
    public static final int FOOD_BASE_LEVEL_COST = 20;
    public static final int GOLD_BASE_LEVEL_COST = 200;
    public static final int REPUTATION_BASE_LEVEL_COST = 100;

    //Базовые пороги славы и репутации
    public static final int FAME_BASE_THRESHOLD = 50;
    public static final int REPUTATION_BASE_THRESHOLD = 70;

    //Максимальный и минимальный бонусы славы и репутации
    public static final int MIN_FAME_GAIN = 40;
    public static final int MAX_FAME_GAIN = 60;
    public static final int MIN_REPUTATION_GAIN = 60;
    public static final int MAX_REPUTATION_GAIN = 90;

    //Максимальное значение уровня эвентов
    public static final int MAX_EVENT_LEVEL = 8;

    //Максимальное значение точности наложения на цель петрификации, стана и так далее.
    public static final float MAX_PETRIFICATION_PROMOTION_ACCURACY = 0.4F;
    public static final float MAX_STUN_PROMOTION_ACCURACY = 0.6F;

    //Верхний и нижний пределы постоянного эффекта эвентов.
    public static final float EVENT_PERMANENT_EFFECT_TOP_LIMIT = 0.5F;
    /**
     * The range is not symmetric. A permanent effect may fall to -0.9 but rise only to +0.5.
     */
    public static final float EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT = -0.9F;

    //Ограничение на эффект перманентных и временных потионов.
    public static final float POTION_PERMANENT_EFFECT_LIMIT = 0.3F;
    /**
     * The temporal cap of 0.6 is three times one 0.20F potion. The permanent cap of 0.3 is three
     * 0.10F potions.
     */
    public static final float POTION_TEMPORAL_EFFECT_LIMIT = 0.6F;

    //Максимальное сопротивление урону
    public static final float MAX_RESIST = 0.9F;
    public static final int FPS = 30;

    /**
     * Screen positions are in pixels. Icons span 934 to 1030 on Y.
     */
    public static final int CONTROL_ICON_Y = 934;
    public static final int CONTROL_ICON_SIZE = 96;
    public static final float SCREEN_NAME_TEXT_BEGIN_Y = 70F;
    public static final float SCREEN_NAME_TEXT_SIZE = 30F;

    public static final float MAX_ATTACK_ACCURACY = 0.95F;
    public static final float MAX_SUPPORT_ACCURACY = 0.99F;

    public static final int STATUS_X_INDENT = 72;
    public static final int STATUS_Y_INDENT = 77;
    public static final int STATUS_ICON_SIZE = 71;

    public static final float MAX_EVASION = 0.5F;

    public static final int STATUS_ICON_INDENT_UNIT_SCREEN = 78;

    //Звук кликов на кнопки
    public static AndroidSound clickSound;

    //Списки имён классов юнитов, артефактов, зелий, событий и вопросов
    public static String[] unitsClassNames;
    public static String[] artifactsClassNames;
    public static String[] potionsClassNames;
    public static String[] eventsClassNames;
    public static String[] questionsClassNames;

    //Основные пакеты с классами
    public static final String UNITS_CLASSES_PACKAGE = "com.caldalin.inconsolabletrial.unit.units";
    public static final String ARTIFACTS_CLASSES_PACKAGE = "com.caldalin.inconsolabletrial.item.artifacts";
    public static final String POTIONS_CLASSES_PACKAGE = "com.caldalin.inconsolabletrial.item.potions";
    public static final String EVENTS_CLASSES_PACKAGE = "com.caldalin.inconsolabletrial.event.events";
    public static final String QUESTIONS_CLASSES_PACKAGE = "com.caldalin.inconsolabletrial.question.questions";
    public static final String QUESTS_CLASSES_PACKAGE = "com.caldalin.inconsolabletrial.quest.quests";

    //Координаты иконок управления по X для чётных и нечётных рядов
    public static final int[] EVEN_CONTROL_ICONS_X = new int[] {
            345, 471, 598, 723, 849, 975, 1101, 1227, 1353, 1479 };
    public static final int[] ODD_CONTROL_ICONS_X = new int[] {
            408, 534, 660, 786, 912, 1038, 1164, 1290, 1416 };

    /**
     * Starts empty and is filled at runtime. get() on a race not yet added returns null.
     */
    public static HashMap<Unit.Race, int[]> unitRaceLevelBounds = new HashMap<Unit.Race, int[]>();
}
