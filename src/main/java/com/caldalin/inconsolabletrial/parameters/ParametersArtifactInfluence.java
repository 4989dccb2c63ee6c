/*
 * Holds party-wide artifact change values and a snapshot of the player's hero, taken by
 * setHeroBaseParameters. That method reads the hero from the global game instance and copies its
 * class, counterattack percentage, block and immunity flags, and both attacks' critical chance,
 * multiplier and source into the heroBase fields. The party change fields are public and never set
 * here, so they start at 0 and hold whatever callers assign. As the class is Serializable, all
 * these fields are written out with it.
 */
package com.caldalin.inconsolabletrial.parameters;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;

import java.io.Serializable;

public class ParametersArtifactInfluence implements Serializable{

    //contains only base parameters that can be affected by artifacts.

    public float artifactPartyInitiativeChange;
    public float artifactPartyHitPointRestorationChange;
    public float artifactPartyPhysicalDamageResistChange;
    public float artifactPartyMagicDamageResistChange;
    public float artifactPartyDamageChange;
    public float artifactPartyFoodConsumptionChange;
    public float artifactPartyExperienceGainChange;

    /**
     * Stays null until setHeroBaseParameters finds a match, and keeps its previous value when the
     * hero's class is none of the four checked.
     */
    public Artifact.ClassRequirement heroClass;
    public float heroBaseCounterAttackDamagePercentage;
    public boolean heroBasePhysicalDamageBlock;
    public boolean heroBaseFireBlock;
    public boolean heroBaseAirBlock;
    public boolean heroBaseEarthBlock;
    public boolean heroBaseWaterBlock;
    public boolean heroBaseDeathBlock;
    public boolean heroBaseStunBlock;
    public boolean heroBasePetrificationBlock;
    public boolean heroBaseFearBlock;
    public boolean heroBasePoisonBlock;
    public boolean heroBaseBleedingBlock;
    public boolean heroBaseBurningBlock;
    public boolean heroBaseStunImmunity;
    public boolean heroBasePetrificationImmunity;
    public boolean heroBaseFearImmunity;
    public boolean heroBasePoisonImmunity;
    public boolean heroBaseBleedingImmunity;
    public boolean heroBaseBurningImmunity;

    public float heroBaseAttackOneCriticalHitChance;
    public float heroBaseAttackOneCriticalHitMultiplier;
    public float heroBaseAttackTwoCriticalHitChance;
    public float heroBaseAttackTwoCriticalHitMultiplier;
    public Unit.AttackSource heroBaseAttackOneSource;
    public Unit.AttackSource heroBaseAttackTwoSource;

    /**
     * Call only once the player's hero exists: hero is used without a null check, so a null hero
     * throws NullPointerException at the first field read.
     */
    public void setHeroBaseParameters()    {

        // Taken from the global instance, so the snapshot reflects whichever parties are current
        // at call time.
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        Unit hero = unitParties.getPlayersHero();

        // Maps Unit.UnitClass to the Artifact.ClassRequirement of the same name, for example a
        // Mage hero gives ClassRequirement.Mage; any other class leaves heroClass unchanged.
        if(hero.unitClass == Unit.UnitClass.Warrior)   {
            this.heroClass = Artifact.ClassRequirement.Warrior;
        } else if(hero.unitClass == Unit.UnitClass.Burglar)   {
            this.heroClass = Artifact.ClassRequirement.Burglar;
        } else if(hero.unitClass == Unit.UnitClass.Archer)   {
            this.heroClass = Artifact.ClassRequirement.Archer;
        } else if(hero.unitClass == Unit.UnitClass.Mage)   {
            this.heroClass = Artifact.ClassRequirement.Mage;
        }

        // Values copied at call time; later changes to the hero don't reach these fields until
        // this method runs again.
        this.heroBaseCounterAttackDamagePercentage = hero.counterAttackDamagePercentage;
        this.heroBasePhysicalDamageBlock = hero.physicalDamageBlock;
        this.heroBaseFireBlock = hero.fireBlock;
        this.heroBaseAirBlock = hero.airBlock;
        this.heroBaseEarthBlock = hero.earthBlock;
        this.heroBaseWaterBlock = hero.waterBlock;
        this.heroBaseDeathBlock = hero.deathBlock;
        this.heroBaseStunBlock = hero.stunBlock;
        this.heroBasePetrificationBlock = hero.petrificationBlock;
        this.heroBaseFearBlock = hero.fearBlock;
        this.heroBasePoisonBlock = hero.poisonBlock;
        this.heroBaseBleedingBlock = hero.bleedingBlock;
        this.heroBaseBurningBlock = hero.burningBlock;
        this.heroBaseStunImmunity = hero.stunImmunity;
        this.heroBasePetrificationImmunity = hero.petrificationImmunity;
        this.heroBaseFearImmunity = hero.fearImmunity;
        this.heroBasePoisonImmunity = hero.poisonImmunity;
        this.heroBaseBleedingImmunity = hero.bleedingImmunity;
        this.heroBaseBurningImmunity = hero.burningImmunity;

        // Critical hit chance, multiplier and damage source kept separately for the hero's first
        // and second attacks.
        this.heroBaseAttackOneCriticalHitChance = hero.attackOneCriticalHitChance;
        this.heroBaseAttackOneCriticalHitMultiplier = hero.attackOneCriticalHitMultiplier;
        this.heroBaseAttackTwoCriticalHitChance = hero.attackTwoCriticalHitChance;
        this.heroBaseAttackTwoCriticalHitMultiplier = hero.attackTwoCriticalHitMultiplier;
        this.heroBaseAttackOneSource = hero.attackOneSource;
        this.heroBaseAttackTwoSource = hero.attackTwoSource;
    }
}
