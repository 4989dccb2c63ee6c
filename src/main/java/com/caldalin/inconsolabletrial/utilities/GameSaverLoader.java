/*
 * Saves and loads game slots, and stores settings and best statistics as small text files under
 * the app files directory. A save serializes seven game-state objects into
 * "<saves>/<slot>/save.dat" and writes a one-line meta.dat beside it; loadGame reads the same
 * seven objects back in the same order into InconsolableTrial.instance. Settings live under
 * "settings/<type>.dat" as "true"/"false". Statistics live in "statistics/statistics.dat" as one
 * line of six ';'-separated values. A save or load failure deletes the slot folder so a broken
 * save is not offered again.
 */
package com.caldalin.inconsolabletrial.utilities;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.item.Inventory;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.GameSettings.SettingTypes;
import com.caldalin.inconsolabletrial.parameters.ParametersArtifactInfluence;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.GameVariants;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.parameters.ParametersScreens;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//класс, отвечающий за сохранения игры и загрузку их и различных настроек приложений
public class GameSaverLoader {

    //сохранение
    public static boolean saveGame(int saveNumber) {
        boolean result = false;
        final InconsolableTrial game = InconsolableTrial.instance;
        final String savePath = getSavePath(saveNumber);
        final String savePathAndName = getFullSavePath(saveNumber);

        try {
            // createFolder makes only one directory level, so the saves root must exist before the
            // slot folder inside it can be made.
            if (!createFolder(GameGlobalParameters.getSavesPath())) {
                throw new Exception("Не удалось создать директорию");
            }

            // The slot folder is wiped first so no file from an older save remains beside the new
            // one.
            if (!deleteFolder(savePath)) {
                throw new Exception("Не удалось удалить директорию");
            }

            if (!createFolder(savePath)) {
                throw new Exception("Не удалось создать директорию");
            }

            File file = new File(savePathAndName);
            if (!file.exists() && !file.createNewFile()) {
                throw new Exception("Не удалось создать файл сохранения");
            }

            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(savePathAndName));
            // This write order is a contract: loadGame reads and casts the objects in exactly this
            // sequence, so adding or reordering a field needs the same change there.
            try {
                oos.writeObject(game.unitParties);
                oos.writeObject(game.inventory);
                oos.writeObject(game.parametersEventMap);
                oos.writeObject(game.parametersParty);
                oos.writeObject(game.parametersScreens);
                oos.writeObject(game.parametersGlobal);
                oos.writeObject(game.parametersArtifactInfluence);
            } finally {
                oos.close();
            }

            Unit hero = InconsolableTrial.instance.unitParties.getPlayersHero();
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
            Date currentDate = new Date();
            // Gives a line of the form "<race> <class> dd.MM.yyyy HH:mm", with the time pattern
            // formatted using the English locale.
            String extendedParameters = hero.race.toString() + " " + hero.unitClass.toString() + " " + sdf.format(currentDate);
            if (game.parametersGlobal.gameVariant == GameVariants.endlessGame){
                // Endless-game saves get the variant name appended as a trailing word.
                extendedParameters += " " + GameVariants.endlessGame.toString();
            }

            writeToFile(savePath + "/meta.dat", extendedParameters);

            result = true;
        } catch (Exception e) {
            // Any failure in the steps above removes the whole slot folder, and false is returned.
            deleteSave(saveNumber);
            InconsolableTrial.instance.sendErrorLogEmail(e, false);
        }

        return result;
    }

    //загрузка
    public static boolean loadGame(int saveNumber, boolean sendEmailAboutError) {
        final InconsolableTrial game = InconsolableTrial.instance;

        final String savePathAndName = getFullSavePath(saveNumber);

        boolean result;

        try {
            FileInputStream fis = new FileInputStream(savePathAndName);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);

                // Each cast must match the type written at the same position by saveGame; a
                // mismatch throws ClassCastException and falls into the catch below.
                game.unitParties = (UnitParties) ois.readObject();
                game.inventory = (Inventory) ois.readObject();
                game.parametersEventMap = (ParametersEventMap) ois.readObject();
                game.parametersParty = (ParametersParty) ois.readObject();
                game.parametersScreens = (ParametersScreens) ois.readObject();
                game.parametersGlobal = (ParametersGlobal) ois.readObject();
                game.parametersArtifactInfluence = (ParametersArtifactInfluence) ois.readObject();
            } finally {
                // Closing fis in finally covers both a normal read and an exception thrown while
                // reading.
                fis.close();
            }

            // Lets AppRateSuggester offer a rating prompt after a successful load.
            AppRateSuggester.loadGameWasPerformed = true;

            result = true;
        } catch (Exception e){
            // A slot that cannot be read is deleted, so a missing or damaged save.dat also removes
            // its meta.dat.
            deleteSave(saveNumber);
            if (sendEmailAboutError){
                InconsolableTrial.instance.sendErrorLogEmail(e, false);
            }
            result = false;
        }

        return result;
    }

    //удаление сохранения
    public static boolean deleteSave(int saveNumber){
        // Builds the same folder path as getSavePath.
        final String savePath = GameGlobalParameters.getSavesPath() + "/" + saveNumber;
        return deleteFolder(savePath);
    }

    //удаление всех сохранений
    public static void deleteAllSaves(){
        // Clears numbered slots 0 to 4, then the separate continue slot.
        for (int i = 0; i < 5; i++){
            deleteSave(i);
        }
        deleteSave(GameGlobalParameters.CONTINUE_SAVE_SLOT);
    }

    //тест всех сохранений
    public static void testAllSaves(){
        for (int i = 0; i < 5; i++){
            // Each load that fails deletes its slot, and no error email is sent. Each successful
            // load replaces the current game state and sets the rate flag, so the state of the
            // last readable slot remains.
            loadGame(i, false);
        }
        loadGame(GameGlobalParameters.CONTINUE_SAVE_SLOT, false);
    }

    //загружает игровые настройки
    public static void loadGameSettings(){
        GameSettings.languageEn = loadSettingParameter(SettingTypes.language);
        GameSettings.musicOn = loadSettingParameter(SettingTypes.music);
        GameSettings.soundOn = loadSettingParameter(SettingTypes.sound);
    }

    //сохраняет игровые настройки
    public static void saveSettingParameter(SettingTypes settingType, boolean value){
        createFolder(GameGlobalParameters.appFilesDir + "/settings");
        try {
            writeToFile(GameGlobalParameters.appFilesDir + "/settings/" + settingType.toString() + ".dat", Boolean.toString(value));
        } catch (IOException e) {
            InconsolableTrial.instance.sendErrorLogEmail(e, false);
        }
    }

    //загружает игровые настройки
    private static boolean loadSettingParameter(SettingTypes settingType){
        // Defaults to true when no file exists. For the language setting only, a device language
        // of "ru" gives false instead, so languageEn starts false on Russian devices.
        boolean result = true;
        String setting = readFile(GameGlobalParameters.appFilesDir + "/settings/" + settingType.toString() + ".dat");
        if (setting == null){
            if (settingType == SettingTypes.language) {
                if (Locale.getDefault().getLanguage().equals("ru")) {
                    result = false;
                }
            }
        }
        else{
            result = stringToBoolean(setting);
        }
        return result;
    }

    //преобразовывает строку в буливан
    private static boolean stringToBoolean(String string){
        // Only the exact string "true" yields true; any other content, such as "True" or an empty
        // line, yields false.
        return string.equals("true");
    }

    //загружает статистику
    public static String[] loadBestStatistic(){
        // readFile returns only the first line. For example, "5;2;100;30;10;400" splits into six
        // strings in the order saveBestStatistic writes them. A missing file gives null.
        String statistics = readFile(GameGlobalParameters.appFilesDir + "/statistics/statistics.dat");
        return statistics != null ? statistics.split(";") : null;
    }

    //сохранить одну или несколько лучших статистик
    public static void saveBestStatistic(String bestEnemiesKilled, String bestQuestsCompleted, String bestExperienceGained, String bestGoldEarned, String bestFoodEarned, String bestTotalScore){
        createFolder(GameGlobalParameters.appFilesDir + "/statistics");
        String empty = ";";
        // Joins the six values with ';' in a fixed order that loadBestStatistic's split relies on.
        String statistics = bestEnemiesKilled + empty + bestQuestsCompleted + empty + bestExperienceGained + empty + bestGoldEarned + empty + bestFoodEarned + empty + bestTotalScore;
        try {
            writeToFile(GameGlobalParameters.appFilesDir + "/statistics/statistics.dat", statistics);
        } catch (IOException e) {
            InconsolableTrial.instance.sendErrorLogEmail(e, false);
        }
    }

    //удаление папки
    public static boolean deleteFolder(String path){
        File file = new File(path);
        // A path that does not exist counts as already deleted and returns true; otherwise removal
        // is delegated to UtilityFunctions.deleteFolder.
        return !file.exists() || UtilityFunctions.deleteFolder(file);
    }

    //создание папки
    private static boolean createFolder(String path){
        File file = new File(path);
        // An existing file or folder counts as success; mkdir does not create missing parents.
        return file.exists() || file.mkdir();
    }

    //запись в файл
    private static void writeToFile(String path, String string) throws IOException {
        File file = new File(path);

        // Clears any existing file at the path first, so createNewFile below can create it again
        // and the content is replaced rather than appended.
        UtilityFunctions.deleteFolder(file);

        if (file.createNewFile()){
            PrintWriter out = new PrintWriter(file.getAbsoluteFile());
            try {
                out.print(string);
            } finally {
                out.close();
            }
        }
    }

    //чтение файла
    public static String readFile(String path){
        File file = new File(path);
        String string = null;
        // A missing file gives null, and so does a read error after it is reported; callers treat
        // null as "no value stored".
        if (file.exists()) {
            try {
                BufferedReader in = new BufferedReader(new FileReader(file.getAbsoluteFile()));
                try {
                    string = in.readLine();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                InconsolableTrial.instance.sendErrorLogEmail(e, false);
                e.printStackTrace();
            }
        }
        return string;
    }

    //сохранить игру для продолжения игры
    public static boolean saveContinueGame(){
        // The guard runs first, so saveGame is not reached when there is no game or hero.
        return canSaveContinueGame() && saveGame(GameGlobalParameters.CONTINUE_SAVE_SLOT);
    }

    //может ли сохранить игру для продолжения игры
    private static boolean canSaveContinueGame(){
        // saveGame reads the player's hero to build meta.dat, so all three must be non-null before
        // saving.
        return InconsolableTrial.instance != null && InconsolableTrial.instance.unitParties != null && InconsolableTrial.instance.unitParties.getPlayersHero() != null;
    }

    //путь до сохранения
    public static String getFullSavePath(int saveNumber){
        final String savePath = GameSaverLoader.getSavePath(saveNumber);
        return savePath + "/save.dat";
    }

    //путь папки до сохранения
    private static String getSavePath(int saveNumber){
        return GameGlobalParameters.getSavesPath() + "/" + saveNumber;
    }

}
