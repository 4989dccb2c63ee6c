/*
 * Offers the player's hero a choice between two race-specific titles, one fighter and one arcane.
 * initiateEventParameters fills in the special event's bilingual text and image and adds the two
 * options. When each option sets itself up, it looks up its title from the hero's race through
 * getRaceTitle, keeps that title, and builds its label from it. When an option is chosen, it sets
 * the ending text and passes the kept title to addRaceTitle. addRaceTitle grants the title and
 * clears the raceTitleNeedToBeSet flag held in the screen parameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId2SpecialChooseRaceTitle extends Event {

    /*
    Hardcoded event.
    Set race title to hero.
    */

    private enum TitleType {
        fighter,
        arcane
    }

    public EventId2SpecialChooseRaceTitle () {
        super();
    }

    @Override
    protected void initiateEventParameters () {
        id = 2;
        type = EventMap.EventType.special;
        level = 3;
        nameEN = "Choice of title";
        nameRU = "Выбор титула";
        eventMainTextEN = "Your accomplishments have been noticed by your congeners and they want to give you the title of your choice";
        eventMainTextRU = "Ваши свершения были замечены вашими сородичами и они хотят присвоить вас титул по вашему выбору";
        // The picture depends on the party's race, as calculated by the party parameters, rather
        // than on a fixed path.
        initialPlaceImagePath = InconsolableTrial.instance.parametersParty.calculateRacialImage();
        // The fighter option is added first and the arcane option second, so that is the order
        // they are listed in.
        eventOptions.add(new ChooseFighterTitle());
        eventOptions.add(new ChooseArcaneTitle());
    }

    /**
     * Grants the title through the inherited addTitle, then lowers the screen flag, so the flag is
     * cleared only after the title has been added.
     */
    private void addRaceTitle (ParametersParty.Title title) {
        addTitle(title);
        InconsolableTrial.instance.parametersScreens.raceTitleNeedToBeSet = false;
    }

    /**
     * Looks up the title for each of the five handled races and each title kind; for example,
     * Dwarf with arcane gives runeOverlord. For any other race it returns null, and the options
     * then pass that null on as is to getTitleString and addRaceTitle.
     */
    private ParametersParty.Title getRaceTitle (Unit.Race race, TitleType titleType) {
        if (race == Unit.Race.Undead) {
            if (titleType == TitleType.fighter) {
                return ParametersParty.Title.dreadKnight;
            }
            else if (titleType == TitleType.arcane) {
                return ParametersParty.Title.fatherOfDarkness;
            }
        }
        else if (race == Unit.Race.Dwarf) {
            if (titleType == TitleType.fighter) {
                return ParametersParty.Title.dieHardWarlord;
            }
            else if (titleType == TitleType.arcane) {
                return ParametersParty.Title.runeOverlord;
            }
        }
        else if (race == Unit.Race.Orc) {
            if (titleType == TitleType.fighter) {
                return ParametersParty.Title.tribalChieftain;
            }
            else if (titleType == TitleType.arcane) {
                return ParametersParty.Title.tribalWizard;
            }
        }
        else if (race == Unit.Race.Human) {
            if (titleType == TitleType.fighter) {
                return ParametersParty.Title.royalCavalier;
            }
            else if (titleType == TitleType.arcane) {
                return ParametersParty.Title.elementalMaster;
            }
        }
        else if (race == Unit.Race.Elf) {
            if (titleType == TitleType.fighter) {
                return ParametersParty.Title.moonlightSentinel;
            }
            else if (titleType == TitleType.arcane) {
                return ParametersParty.Title.spellSinger;
            }
        }
        return null;
    }

    private class ChooseFighterTitle extends EventOption {

        /**
         * Set during option setup and read again in consequence, so the title named in the label
         * is the one that is granted.
         */
        private ParametersParty.Title title;

        private ChooseFighterTitle () {
            super();
        }

        @Override
        protected void initiateOptionParameters () {
            // The hero's race is read when the option is set up, not at the moment the player
            // chooses it.
            title = getRaceTitle (InconsolableTrial.instance.unitParties.getPlayersHero().race, TitleType.fighter);
            optionTextEN = "Select title \"" + InconsolableTrial.instance.parametersParty.getTitleString(title) + "\"";
            optionTextRU = "Выбрать титул \"" + InconsolableTrial.instance.parametersParty.getTitleString(title) + "\"";
        }

        @Override
        public void consequence () {
            endingOptionTextEN = "Your congeners admire you";
            endingOptionTextRU = "Ваши сородичи восхищаются вами";
            // The ending text is assigned before the title is granted; the title comes from the
            // field set during setup.
            addRaceTitle (title);
        }

    }

    private class ChooseArcaneTitle extends EventOption {

        /**
         * Works like the fighter option's field, but holds the arcane title for the hero's race.
         */
        private ParametersParty.Title title;

        private ChooseArcaneTitle () {
            super();
        }

        @Override
        protected void initiateOptionParameters () {
            // The same lookup as in the fighter option, but with the arcane kind; for Elf this
            // gives spellSinger.
            title = getRaceTitle (InconsolableTrial.instance.unitParties.getPlayersHero().race, TitleType.arcane);
            optionTextEN = "Select title \"" + InconsolableTrial.instance.parametersParty.getTitleString(title) + "\"";
            optionTextRU = "Выбрать титул \"" + InconsolableTrial.instance.parametersParty.getTitleString(title) + "\"";
        }

        @Override
        public void consequence () {
            endingOptionTextEN = "Your congeners admire you";
            endingOptionTextRU = "Ваши сородичи восхищаются вами";
            addRaceTitle (title);
        }

    }

}
