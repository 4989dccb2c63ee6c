/*
 * Defines the level 4 Elf giant with id 220, one of the two promotions offered by Id217Mutant. Its
 * physical attack hits one nearest unit. Its water attack is flagged attackTwoNewTarget and
 * reaches any unit, up to six. Promotion costs combine a reputation discount with a title discount
 * tied to ParametersParty.Title.spellSinger, and it promotes no further.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id220TheThing extends Unit {

	public Id220TheThing() {}

	public Id220TheThing(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 220;
		nameRU = "Нечто";
		nameEN = "The thing";
		descriptionRU = "Уже не мутант. Самые сильные и темные порождения становятся нечто." +
				" Квнтэенссенция тьмы и могущества. В них мало ,что осталось от  лесных эльфов потомков Вендиго";
		descriptionEN = "Not a mutant anymore. The strongest and darkest creations become the thing." +
				" Quintessence of darkness and power. In them there is little that remains of" +
				" the forest elves of the Wendigo descendants";
		promotionTiers = 5;
		portraitPath = "units/Id220TheThing.jpg";
		attackOneImagePath = "unitActions/claw2.png";
		attackTwoImagePath = "unitActions/magicWater1.png";
		groanPath = "sounds/groan/monster2.mp3";
		attackOneSoundPath = "sounds/action/swing2.mp3";
		attackTwoSoundPath = "sounds/action/magicWater1.mp3";
		attackOneHitPath = "sounds/hit/hack11.mp3";
		attackTwoHitPath = "sounds/hit/effect1.mp3";

		race = Race.Elf;
		type = Type.Playable;
		unitClass = UnitClass.Giant;
		unitType = UnitType.RegularUnit;
		size = 2;
		
		level = 4;
		subLevel = 1;
		nextLevelExperience = 2390;

		baseInitiative = 50;
		baseHitPoints = 320;
		regeneration = 40;

		attackOne = true;
		baseAttackOneDamage = 55;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;

		// Of the units in these files, only this one sets attackTwoNewTarget. It pairs the flag
		// with the wider AnyUnit scope, while the first attack keeps NearestUnits and a single
		// target.
		attackTwo = true;
		attackTwoNewTarget = true;
		baseAttackTwoDamage = 50;
		attackTwoAccuracy = 0.8F;
		attackTwoSource = AttackSource.Water;
		attackTwoScope = Scope.AnyUnit;
		attackTwoNumberOfTargets = 6;
		
		// Sets a reputation discount of 0.2 with multiplier 1, plus a 0.4 title discount that
		// requires the spellSinger title from ParametersParty.
		promotionCosts.reputationDiscountThresholdMultiplier = 1;
		promotionCosts.reputationDiscount = 0.2F;
		promotionCosts.titleNeededForDiscount = ParametersParty.Title.spellSinger;
		promotionCosts.titleDiscount = 0.4F;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {}
}
