package com.caldalin.inconsolabletrial.event;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEffectedPartyException;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base type for events. Being Serializable, every non-transient field, including the consequences
 * buffer, is saved along with the event.
 */
public abstract class Event implements Serializable {

	public enum EffectedParty {
		playersParty, reserveParty, enemiesParty, allPlayersParties
	}

	public enum StatusToAdd {
		damageIncreaseStatus, damageReductionStatus, accuracyIncreaseStatus, accuracyReductionStatus,
		initiativeIncreaseStatus, initiativeReductionStatus, physicalDamageResistIncreaseStatus,
		physicalDamageResistReductionStatus, magicResistIncreaseStatus, magicResistReductionStatus
	}

	/**
	 * Every helper below writes into this buffer, so it must be set before any of them is called.
	 */
	public EventConsequencesBuffers consequencesBuffer;

	protected void addCharacteristicChangeStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity,
			int maxUnitQuantity, int minEffectDuration, int maxEffectDuration, float minEffectCapacity,
			float maxEffectCapacity, StatusToAdd statusToAdd) throws InadmissibleEffectedPartyException {
		// The exception declared on this method is never thrown by the body itself, so it can only
		// come from these party lookups.
		UnitPosition[] unitPositions = getEffectedParty(effectedParty);

		// Prefix placed before the unit name in both the English and the Russian message.
		String owner = getEffectedUnitOwner(effectedParty);

		// Caps the loop. Without it, a roll larger than the number of living units would keep
		// drawing positions forever.
		int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions);

		int statusAddedUnitQuantity = 0;
		// Rolled once per call. Duration and capacity, by contrast, are rolled again for every
		// unit.
		int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
		ArrayList<Integer> effectedPositions = new ArrayList<>();

		InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

		// Picks random living units not yet affected until the rolled quantity or every eligible unit is reached
		while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
			// Called on every pass, including passes that skip a position, so repeated redraws of
			// taken or empty slots are counted too.
			infiniteCycleDetector.iterate();

			// Math.random() is in [0, 1), so with 6 positions the index is 0 to 5 and never equals
			// the length.
			int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);

			// Each position gets at most one status per call. Redrawing a taken slot costs a pass
			// but does not count toward the total.
			if (effectedPositions.contains(unitPositionRandomizer)) {
				continue;
			}

			Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
			// Must stay in step with the test in calculateStatusAddableUnits. Otherwise the loop
			// could wait for units it will never accept.
			if (effectedUnit == null || effectedUnit.dead) {
				continue;
			}

			// Rolled per unit, so two units hit by the same event can get different durations and
			// strengths.
			int effectDuration = UtilityFunctions.intRandomBetween(minEffectDuration, maxEffectDuration);
			float effectCapacity = UtilityFunctions.floatRandomBetween(minEffectCapacity, maxEffectCapacity);

			if (statusToAdd == StatusToAdd.damageIncreaseStatus) {

				effectedUnit.addDamageIncreaseStatus(effectDuration, effectCapacity);

				// The buffer takes the English text first and the Russian text second.
				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " damage was increased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил увеличение урона на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.damageReductionStatus) {

				effectedUnit.addDamageReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " damage was decreased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил уменьшение урона на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.accuracyIncreaseStatus) {

				effectedUnit.addAccuracyIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " accuracy was increased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил увеличение меткости на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.accuracyReductionStatus) {

				effectedUnit.addAccuracyReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " accuracy was decreased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил уменьшение меткости на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.initiativeIncreaseStatus) {

				effectedUnit.addInitiativeIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " initiative was increased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил увеличение инициативы на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.initiativeReductionStatus) {

				effectedUnit.addInitiativeReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " initiative was decreased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил уменьшение инициативы на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.physicalDamageResistIncreaseStatus) {

				effectedUnit.addPhysicalDamageResistIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " physical damage resist was increased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил увеличение сопротивления физическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.physicalDamageResistReductionStatus) {

				effectedUnit.addPhysicalDamageResistReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " physical damage resist was decreased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил уменьшение сопротивления физическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.magicResistIncreaseStatus) {

				// "Magic resist" means these five elements, each given the same duration and
				// capacity. The message reports that single value once.
				effectedUnit.addFireResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addAirResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addEarthResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addWaterResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addDeathResistIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " magical damage resist was increased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил увеличение сопротивления магическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.magicResistReductionStatus) {

				// Mirrors the increase branch: the same five elements with the same rolled values.
				effectedUnit.addFireResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addAirResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addEarthResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addWaterResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addDeathResistReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " magical damage resist was decreased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил уменьшение сопротивления магическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			}

			// Both the counter and the position are recorded only after a unit has actually been
			// processed. Skipped draws change neither.
			statusAddedUnitQuantity++;
			effectedPositions.add(unitPositionRandomizer);
		}
	}

	/**
	 * Counts positions holding a living unit. For a party with none, the result is 0 and the
	 * status loop ends before its first pass.
	 */
	private int calculateStatusAddableUnits(UnitPosition[] unitPositions) {
		int statusAddableUnitQuantity = 0;
		for (UnitPosition unitPosition : unitPositions) {
			if (unitPosition.unit != null && !unitPosition.unit.dead) {
				statusAddableUnitQuantity++;
			}
		}
		return statusAddableUnitQuantity;
	}

	protected void changePartyPositionOnTheEventMap() {

		// Only raises a flag in the buffer. The party is not moved here.
		consequencesBuffer.partyEventMapChangeBuffer = true;
	}

	protected void addFoodConsumptionIncreaseStatus(int minFoodConsumptionIncreaseDuration,
			int maxFoodConsumptionIncreaseDuration, float minFoodConsumptionIncreaseRate,
			float maxFoodConsumptionIncreaseRate) {

		// Food effects live on the global game's party parameters, not on individual units.
		InconsolableTrial game = InconsolableTrial.instance;

		int foodConsumptionIncreaseDuration = UtilityFunctions.intRandomBetween(minFoodConsumptionIncreaseDuration,
				maxFoodConsumptionIncreaseDuration);
		float foodConsumptionIncreaseRate = UtilityFunctions.floatRandomBetween(minFoodConsumptionIncreaseRate,
				maxFoodConsumptionIncreaseRate);

		// A new roll replaces the current effect only if its rate is strictly higher. The duration
		// is then overwritten even if it is shorter; for example, 20% for 5 turns replaces 10% for
		// 8 turns. A lower or equal roll changes nothing and adds no text.
		if (game.parametersParty.foodConsumptionIncreaseRate < foodConsumptionIncreaseRate) {

			// Rate and duration are always written together, so they describe the same effect.
			game.parametersParty.foodConsumptionIncreaseRate = foodConsumptionIncreaseRate;
			game.parametersParty.foodConsumptionIncreaseDuration = foodConsumptionIncreaseDuration;

			consequencesBuffer.addTextToTextBuffer("Your food consumption was increased for "
					+ UtilityFunctions.getPercentParameterString(foodConsumptionIncreaseRate)
					+ ", effect will last for " + foodConsumptionIncreaseDuration + " "
					+ UtilityFunctions.turnRightForm(foodConsumptionIncreaseDuration),

					"Ваше потребление пищи было увеличено на "
							+ UtilityFunctions.getPercentParameterString(foodConsumptionIncreaseRate)
							+ ", эффект продлится " + foodConsumptionIncreaseDuration + " "
							+ UtilityFunctions.turnRightForm(foodConsumptionIncreaseDuration));
		}
	}

	protected void addFoodConsumptionReductionStatus(int minFoodConsumptionReductionDuration,
			int maxFoodConsumptionReductionDuration, float minFoodConsumptionReductionRate,
			float maxFoodConsumptionReductionRate) {

		InconsolableTrial game = InconsolableTrial.instance;

		int foodConsumptionReductionDuration = UtilityFunctions.intRandomBetween(minFoodConsumptionReductionDuration,
				maxFoodConsumptionReductionDuration);
		float foodConsumptionReductionRate = UtilityFunctions.floatRandomBetween(minFoodConsumptionReductionRate,
				maxFoodConsumptionReductionRate);

		// Same rule as the increase: only a strictly higher reduction rate replaces the current
		// one, together with its duration. Otherwise no message is produced.
		if (game.parametersParty.foodConsumptionReductionRate < foodConsumptionReductionRate) {

			game.parametersParty.foodConsumptionReductionRate = foodConsumptionReductionRate;
			game.parametersParty.foodConsumptionReductionDuration = foodConsumptionReductionDuration;

			consequencesBuffer.addTextToTextBuffer("Your food consumption was reduced for "
					+ UtilityFunctions.getPercentParameterString(foodConsumptionReductionRate)
					+ ", effect will last for " + foodConsumptionReductionDuration + " "
					+ UtilityFunctions.turnRightForm(foodConsumptionReductionDuration),

					"Ваше потребление пищи было уменьшено на "
							+ UtilityFunctions.getPercentParameterString(foodConsumptionReductionRate)
							+ ", эффект продлится " + foodConsumptionReductionDuration + " "
							+ UtilityFunctions.turnRightForm(foodConsumptionReductionDuration));
		}
	}

}
