/*
 * Builds a level-3 wealth-find event in a cave where a coin flip, made once per setup, decides
 * whether the hidden find is a chest or a pile of garbage. The draw is kept in the development
 * field, which the Investigate option reads to choose its description. Its nested options tell
 * each explore choice whether it matches the draw. The shared wealth-find setup runs last, after
 * all options exist.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthFind;

public class EventId183WealthFindLevel3 extends EventWealthFind {
	
	private Developments development;
	
	@Override
	protected void initiateEventParameters() {
		id = 183;
		level = 3;
		nameEN = "Mysterious cave";
		nameRU = "Загадочная пещера";
		eventMainTextEN = "You see a mysterious cave";
		eventMainTextRU = "Вы видите загадочную пещеру";

		// Math.random() returns a value in [0, 1), so this is an even split: a draw of 0.3 gives
		// chest and 0.7 gives pileOfGarbage.
		if (Math.random() < 0.5) {
			development = Developments.chest;	
		}
		else {
			development = Developments.pileOfGarbage;
		}
		
		eventOptions.add((new Investigate()));
		                        
		// The last element of eventOptions is the Investigate just added, so the three choices
		// nest under it. Exactly one of the two explore options gets true, the one matching the
		// draw.
		eventOptions.get(eventOptions.size()-1).eventOptions.add(new ExploreChest(development==Developments.chest));
		eventOptions.get(eventOptions.size()-1).eventOptions.add(new ExplorePileOfGarbage(development==Developments.pileOfGarbage));
		eventOptions.get(eventOptions.size()-1).eventOptions.add(new Leave());
		
		initiateWealthFindParameters();
	}
	
	private enum Developments {
		chest, pileOfGarbage
	}
	
	private class Investigate extends EventOption {

		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Explore the cave";
			optionTextRU = "Обследовать пещеру";
			// Both enum constants are covered; development must be assigned before this runs,
			// since a switch on a null enum throws NullPointerException.
			switch (development) {
				case chest:
					mainTextEN = "You see a chest in depths of the cave, probably there is something valuable in it";
					mainTextRU = "Вы видите сундук в глубине пещеры, вероятно в нем есть что-то ценное";
					break;
				case pileOfGarbage:
					mainTextEN = "You see a pile of garbage in depths of the cave, perhaps there is something valuable in it";
					mainTextRU = "Вы видите кучу мусора в глубине пещеры, возможно в ней можно найти что-то ценное";
					break;
			}
		}
		
	}

}
