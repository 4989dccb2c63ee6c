package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Unit implements Cloneable, Serializable {
    public int size;
    public int level = 0;
    public int subLevel = 1;

    /**
     * Non-static like PromotionCosts, so each instance is tied to its enclosing Unit.
     */
    public class UnitPermanentImprovements implements Cloneable, Serializable {
        public float permanentDamageChange = 0.0f;
        public int permanentDamageChangeAmountOne = 0;
        public int permanentDamageChangeAmountTwo = 0;
        public float permanentPhysicalDamageResistChange = 0.0f;
        public float permanentMagicResistChange = 0.0f;
        public float permanentInitiativeChange = 0.0f;
        public int permanentInitiativeChangeAmount = 0;
        public float permanentHitPointChange = 0.0f;
        public int permanentHitPointChangeAmount = 0;

        @Override
        public UnitPermanentImprovements clone() throws CloneNotSupportedException {
            return (UnitPermanentImprovements) super.clone();
        }
    }

    public enum Race {
        Orc,
        Dwarf,
        Human,
        Undead,
        Elf,
        Gnoll,
        WildAnimal,
        GoblinsOgres,
        Harpy,
        HumansElfs,
        Werewolf,
        Cultist,
        Barbarian,
        Dinosaur,
        Medusa,
        Insect,
        Ent,
        LizardMan,
        Beast,
        Demon,
        Dragon,
        Naga,
        Elemental,
        Spider,
        Sphinx,
        AncientGod,
        Unique
    }

    public enum Type {
        Playable,
        Neutral
    }

    public enum UnitClass {
        Warrior,
        Burglar,
        Mage,
        Archer,
        Giant,
        Support
    }

    public enum UnitType {
        RegularUnit,
        Hero
    }

    public enum AttackSource {
        PhysicalDamage,
        Fire,
        Air,
        Earth,
        Water,
        Death,
        DivineDamage
    }

    public enum Scope {
        NearestUnits,
        AnyUnit
    }

    public enum PreferredLine {
        first,
        second
    }

    public enum Party {
        players,
        enemy,
        reserve,
        hire
    }

    public enum Status {
        stun,
        petrification,
        fear,
        poison,
        bleeding,
        burning,
        damageIncrease,
        damageReduction,
        accuracyIncrease,
        accuracyReduction,
        initiativeIncrease,
        initiativeReduction,
        physicalDamageResistIncrease,
        physicalDamageResistReduction,
        fireResistIncrease,
        fireResistReduction,
        airResistIncrease,
        airResistReduction,
        earthResistIncrease,
        earthResistReduction,
        waterResistIncrease,
        waterResistReduction,
        deathResistIncrease,
        deathResistReduction
    }

    public enum Effect {
        attackOne,
        attackTwo,
        supportOne
    }

    /**
     * An inner, non-static class, so each instance also holds its enclosing Unit, and serializing
     * it pulls that Unit in too.
     */
    public class PromotionCosts implements Cloneable, Serializable {
        public int gold = 0;
        public int food = 0;
        public int reputation = 0;
        public float goldMultiplier = 1.0f;
        public float foodMultiplier = 1.0f;
        public float reputationMultiplier = 0.0f;

        public float reputationDiscountThresholdMultiplier = 0.0f;
        public float fameDiscountThresholdMultiplier = 0.0f;
        public int reputationDiscountThreshold = 0;
        public float reputationDiscount = 0.0f;
        public int fameDiscountThreshold = 0;
        public float fameDiscount = 0.0f;
        public ParametersParty.Title titleNeededForDiscount = null;
        public float titleDiscount = 0.0f;

        private Unit parentUnit;

        public PromotionCosts(Unit parentUnit) {
            this.parentUnit = parentUnit;
        }

        /**
         * Call this after level, size and all multipliers are set, since every derived cost and
         * threshold is read from them here.
         */
        public void initialize() {
            calculatePromotionCosts();
            calculateDiscountThresholds();
        }

        public void setParentUnit(Unit parentUnit) {
            this.parentUnit = parentUnit;
        }

        /**
         * super.clone() is shallow, so the copy still points to the original parentUnit. Use
         * setParentUnit to attach it to a cloned Unit.
         */
        @Override
        public PromotionCosts clone() throws CloneNotSupportedException {
            PromotionCosts newPromotionCosts = (PromotionCosts) super.clone();

            return newPromotionCosts;
        }

        /**
         * Gold, food and reputation follow the same level curve: 0 at level 0, a flat base at
         * level 1, then (level - 1) times a step. At level 3 with goldMultiplier 1.5, gold is 400
         * * 1.5 = 600 before numberContraction.
         */
        private void calculatePromotionCosts() {
            if (parentUnit.level == 0) {
                gold = 0;
            } else if (parentUnit.level == 1) {
                gold = 100;
            } else {
                gold = (parentUnit.level - 1) * 200;
            }
            gold = (int) (gold * goldMultiplier);
            gold = UtilityFunctions.numberContraction(gold, 10);

            // Food is recomputed only for size-2 units or a non-default multiplier. Otherwise it
            // keeps its current value, which is 0 unless set elsewhere.
            if (parentUnit.size == 2 || foodMultiplier != 1.0f) {
                if (parentUnit.level == 0) {
                    food = 0;
                } else if (parentUnit.level == 1) {
                    food = 10;
                } else {
                    food = (parentUnit.level - 1) * 20;
                }
                food = (int) (food * foodMultiplier);
                food = UtilityFunctions.numberContraction(food, 10);
            }

            if (parentUnit.level == 0) {
                reputation = 0;
            } else if (parentUnit.level == 1) {
                reputation = 50;
            } else {
                reputation = (parentUnit.level - 1) * 100;
            }
            // reputationMultiplier defaults to 0, so the reputation cost stays 0 unless a subclass
            // sets the multiplier.
            reputation = (int) (reputation * reputationMultiplier);
            reputation = UtilityFunctions.numberContraction(reputation, 10);
        }

        /**
         * Level 0 and level 1 both give a base threshold of 0. With the default multipliers of 0,
         * both thresholds stay 0.
         */
        private void calculateDiscountThresholds() {
            if (parentUnit.level == 0) {
                reputationDiscountThreshold = 0;
            } else {
                reputationDiscountThreshold = (parentUnit.level - 1) * 70;
            }
            reputationDiscountThreshold = (int) (reputationDiscountThreshold * reputationDiscountThresholdMultiplier);
            reputationDiscountThreshold = UtilityFunctions.numberContraction(reputationDiscountThreshold, 10);

            if (parentUnit.level == 0) {
                fameDiscountThreshold = 0;
            } else {
                fameDiscountThreshold = (parentUnit.level - 1) * 50;
            }
            fameDiscountThreshold = (int) (fameDiscountThreshold * fameDiscountThresholdMultiplier);
            fameDiscountThreshold = UtilityFunctions.numberContraction(fameDiscountThreshold, 10);
        }

        /**
         * A positive threshold needs reputation strictly above it and a negative one needs
         * reputation strictly below it. A zero threshold never grants the discount.
         */
        public boolean isReputationDiscount() {
            boolean isReputationDiscount = true;
            if (reputationDiscountThreshold > 0) {
                if (InconsolableTrial.instance.parametersParty.currentReputation <= reputationDiscountThreshold) {
                    isReputationDiscount = false;
                }
            } else if (reputationDiscountThreshold < 0) {
                if (InconsolableTrial.instance.parametersParty.currentReputation >= reputationDiscountThreshold) {
                    isReputationDiscount = false;
                }
            } else {
                isReputationDiscount = false;
            }
            return isReputationDiscount;
        }

        /**
         * Fame must be strictly above the threshold, so with a threshold of 0 any positive fame
         * qualifies.
         */
        public boolean isFameDiscount() {
            boolean isFameDiscount = true;
            if (InconsolableTrial.instance.parametersParty.currentFame <= fameDiscountThreshold) {
                isFameDiscount = false;
            }
            return isFameDiscount;
        }

        /**
         * Reference comparison on the title. With the default null, this is true when the party's
         * title is also null.
         */
        public boolean isTitleDiscount() {
            boolean isTitleDiscount = true;
            if (InconsolableTrial.instance.parametersParty.title != titleNeededForDiscount) {
                isTitleDiscount = false;
            }
            return isTitleDiscount;
        }

        public int actualGoldCost() {
            int actualGoldCost = 0;
            actualGoldCost = calculateActualParameterCost(gold);
            return actualGoldCost;
        }

        public int actualFoodCost() {
            int actualFoodCost = 0;
            actualFoodCost = calculateActualParameterCost(food);
            return actualFoodCost;
        }

        /**
         * Reputation is charged only when subLevel is 1 or less. Higher sub-levels cost no
         * reputation.
         */
        public int actualReputationCost() {
            int actualReputationCost = 0;
            if (parentUnit.subLevel > 1) {
                actualReputationCost = 0;
            } else {
                actualReputationCost = calculateActualParameterCost(reputation);
            }
            return actualReputationCost;
        }

        public boolean enoughGold() {
            boolean enoughGold = true;

            // A negative cost never counts as unaffordable.
            if (actualGoldCost() > InconsolableTrial.instance.parametersParty.currentGold && actualGoldCost() >= 0) {
                enoughGold = false;
            }

            return enoughGold;
        }

        public boolean enoughFood() {
            boolean enoughFood = true;

            if (actualFoodCost() > InconsolableTrial.instance.parametersParty.currentFood && actualFoodCost() >= 0) {
                enoughFood = false;
            }

            return enoughFood;
        }

        public boolean enoughResources() {
            boolean enoughResources = false;

            if (enoughGold() && enoughFood()) {
                enoughResources = true;
            }

            return enoughResources;
        }

        /**
         * Only gold and food decide whether payment happens. Reputation is then subtracted
         * directly from the party's current value.
         */
        public boolean payPromotionCost() {
            boolean result = false;
            if (enoughResources()) {
                InconsolableTrial game = InconsolableTrial.instance;
                game.parametersParty.changeCurrentGoldAmount(-actualGoldCost());
                game.parametersParty.changeCurrentFoodAmount(-actualFoodCost());
                game.parametersParty.currentReputation -= actualReputationCost();

                result = true;
            }
            return result;
        }

        /**
         * Negative costs pass through without any discount. Example: cost 400 with discounts 0.10
         * and 0.15 gives round(400 * 0.75) = 300.
         */
        public int calculateActualParameterCost(int parameter) {
            int result = 0;

            result = parameter;

            if (result >= 0) {
                float discount = calculateActualDiscount();

                result = Math.round(result * (1 - discount));
            }

            return result;
        }

        /**
         * The three discounts are summed rather than compounded.
         */
        private float calculateActualDiscount() {
            float result = 0.0f;

            if (isReputationDiscount()) {
                result = result + reputationDiscount;
            }
            if (isFameDiscount()) {
                result = result + fameDiscount;
            }
            if (isTitleDiscount()) {
                result = result + titleDiscount;
            }

            return result;
        }
    }

    /**
     * Subclasses set their unit's stats here.
     */
    public abstract void initiateUnitParameters();

    public abstract void fillPromotionParty(ArrayList<Unit> promotionParty,
            UnitPermanentImprovements permanentImprovements);
}
