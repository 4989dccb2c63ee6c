/*
 * Builds a level-7 crypt event of the wealth-find type, set up the same way as the cave event. A
 * coin flip stores chest or pileOfGarbage in development. One Investigate option holds
 * explore-chest, explore-garbage and leave choices, and each explore choice learns whether it
 * matches the draw. The shared wealth-find setup is called once the option tree is complete.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthFind;

public class EventId187WealthFindLevel7 extends EventWealthFind {
	
	private Developments development;
	
	@Override
	protected void initiateEventParameters() {
		id = 187;
		level = 7;
		nameEN = "Crypt";
		nameRU = "Склеп";
		eventMainTextEN = "You see an ancient crypt";
		eventMainTextRU = "Вы видите древний склеп";
		
		// An even chance, since Math.random() is in [0, 1): 0.49 picks chest, 0.5 picks
		// pileOfGarbage.
		if (Math.random() < 0.5) {
			development = Developments.chest;	
		}
		else {
			development = Developments.pileOfGarbage;
		}
		
		eventOptions.add((new Investigate()));
		                        
		// get(size()-1) reaches the Investigate added just above. Only the option matching
		// development receives true.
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
			optionTextEN = "Explore the crypt";
			optionTextRU = "Обследовать склеп";
			switch (development) {
				case chest:
					mainTextEN = "You see a chest in depths of the crypt, probably there is something valuable in it";
					mainTextRU = "Вы видите сундук в глубине склепа, вероятно в нем есть что-то ценное";
					break;
				case pileOfGarbage:
					mainTextEN = "You see a pile of garbage in depths of the crypt, perhaps there is something valuable in it";
					mainTextRU = "Вы видите кучу мусора в глубине склепа, возможно в ней можно найти что-то ценное";
					break;
			}
		}
		
	}

}
