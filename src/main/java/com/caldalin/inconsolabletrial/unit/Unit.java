package com.caldalin.inconsolabletrial.unit;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.framework.impl.AndroidSound;

import java.io.Serializable;

/**
 * Serializable, with no serialVersionUID declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping fields makes earlier serialized units unreadable. transient media
 * handles are skipped and come back null, and the matching path fields are what remain to reload
 * them from.
 */
public abstract class Unit implements Cloneable, Serializable {

    public static final int MAX_UNIT_LEVEL = 8;
    public static final int MAX_UNIT_SUBLEVEL_IN_NON_ENDLESS_MODES = 15;
    public static final int MAX_HERO_LEVEL_IN_NON_ENDLESS_MODES = 15;
    public static final int ENDLESS_MODE_MAX_DAMAGE_MODIFIER = 3;
    public static final float PETRIFICATION_PHYSICAL_DEFENCE_INCREASE = 0.6f;

    private static final int MAX_HERO_FOOD_CONSUMPTION = 30;
    private static final int MAX_SUB_LEVEL_INFLUENCE_ON_FOOT_CONSUMPTION = 6;

    private static final float SUB_LEVEL_NEXT_LEVEL_PROMOTION_EXPERIENCE_INCREASE = 1.2f;

    /**
     * transient fields are not written when the unit is serialized and are null after
     * deserialization. The AndroidPixmap and AndroidSound types therefore need not be
     * Serializable.
     */
    transient public AndroidPixmap unitScreenPortrait;
    transient public AndroidPixmap smallScreenPortrait;
    transient public AndroidPixmap smallScreenPortraitReverse;
    transient public AndroidPixmap promotionScreenPortrait;

    /**
     * One path serves all four portrait variants above, so they must all be derivable from the
     * same source.
     */
    public String portraitPath; // path location for portrait for replacement on "transient" instances

    /**
     * Each transient asset is paired with a non-transient path field. Keep the two in step when
     * adding a new asset, or it cannot be restored after deserialization.
     */
    transient public AndroidPixmap attackOneImage;
    protected String attackOneImagePath;
    transient public AndroidSound attackOneSound;
    protected String attackOneSoundPath;
    transient public AndroidSound attackOneHit;
    protected String attackOneHitPath;

    transient public AndroidPixmap attackTwoImage;
    protected String attackTwoImagePath;
    transient public AndroidSound attackTwoSound;
    protected String attackTwoSoundPath;
    transient public AndroidSound attackTwoHit;
    protected String attackTwoHitPath;

    transient public AndroidPixmap supportOneImage;
    protected String supportOneImagePath;
    transient public AndroidSound supportOneSound;
    protected String supportOneSoundPath;
    transient public AndroidSound supportOneHit;
    protected String supportOneHitPath;

    transient public AndroidPixmap supportTwoImage;
    protected String supportTwoImagePath;
    transient public AndroidSound supportTwoSound;
    protected String supportTwoSoundPath;
    transient public AndroidSound supportTwoHit;
    protected String supportTwoHitPath;

    transient public AndroidSound groan;
    protected String groanPath;

    public String nameEN; // name of the unit
    public String nameRU; // name of the unit
    public String descriptionEN; // additional information about the unit
    public String descriptionRU; // additional information about the unit

    protected int id; // internal identification number

    /**
     * Same serialization rule as every enum here: renaming a constant breaks saved data. Units
     * start on the players side unless reassigned.
     */
    public enum Party {
        players, enemy, reserve, hire
    }

    public Party party = Party.players;

    public enum PreferredLine {
        first, second
    }

    /**
     * Stays null for sizes other than 1 and 2, and only reflects the attack fields as they were at
     * construction.
     */
    public PreferredLine preferredLine; // automatically calculated from size and attack scopes

    /**
     * With the defaults level 0 and subLevel 1, food consumption equals size.
     */
    public int level = 0;
    public int subLevel = 1;
    public int nextLevelExperience;
    public PromotionCosts promotionCosts;
    public int promotionTiers;

    public int hitPoints;
    public int price;
    public int baseInitiative; // determines in which order combat takes place
    public int initiative;
    public int size;
    /**
     * Recomputed only by calculateFoodConsumption during construction. Changing level, subLevel or
     * size later does not update it in this class.
     */
    public float foodConsumption; // affected by: level, subLevel, size, unitType

    public int baseHitPoints;

    public int barrier = 0;
    public int regeneration = 0; // hit points restored each round

    public int obscurityDuration = 0; // number of combat rounds left when a unit is hidden

    public int counterAttackNumberOfHits = 0; // number of hits counter attack makes
    public float counterAttackDamagePercentage = 0; // remaining damage percentage for counter attack

    public float evasion = 0; // normal hit avoidance

    public float basePhysicalDamageResist = 0;
    public float physicalDamageResist = 0; // mainly armor related
    public float baseFireResist = 0;
    public float fireResist = 0;
    public float baseAirResist = 0;
    public float airResist = 0;
    public float baseEarthResist = 0;
    public float earthResist = 0;
    public float baseWaterResist = 0;
    public float waterResist = 0;
    public float baseDeathResist = 0;
    public float deathResist = 0;

    public boolean physicalDamageBlock = false; // whether the unit can be hit with physical attacks
    public boolean fireBlock = false; // whether the unit can be hit with fire attacks
    public boolean airBlock = false; // whether the unit can be hit with air attacks
    public boolean earthBlock = false; // whether the unit can be hit with earth attacks
    public boolean waterBlock = false; // whether the unit can be hit with water attacks
    public boolean deathBlock = false; // whether the unit can be hit with death attacks

    public boolean stunBlock = false; // whether the unit can be stunned
    public boolean petrificationBlock = false; // whether the unit can be petrificated
    public boolean fearBlock = false; // whether the unit can be frightened
    public boolean poisonBlock = false; // whether the unit can be poisoned
    public boolean bleedingBlock = false; // whether the unit can bleed
    public boolean burningBlock = false; // whether the unit can burn

    public boolean stunImmunity = false; // whether the unit is immune to target of stun
    public boolean petrificationImmunity = false; // whether the unit is immune to target of petrification
    public boolean fearImmunity = false; // whether the unit is immune to target of fear
    public boolean poisonImmunity = false; // whether the unit is immune to target of poison
    public boolean bleedingImmunity = false; // whether the unit is immune to target of bleeding
    public boolean burningImmunity = false; // whether the unit is immune to target of burning

    public boolean attackOne = false; // whether the 1st (main) attack exists
    public int baseAttackOneDamage = 0;
    public int attackOneDamage = 0;
    public int attackOneMaxDamage;
    public float attackOneAccuracy = 0;
    public boolean attackOneNeverMisses = false; // whether the pure accuracy is dismissed
    /**
     * Defaults apply even when attackOne is false. Check the flag before trusting the source or
     * scope.
     */
    public AttackSource attackOneSource = AttackSource.PhysicalDamage;
    public Scope attackOneScope = Scope.NearestUnits;
    public int attackOneNumberOfTargets = 0;
    public boolean attackOneResistIgnore = false; // whether damage ignores resistances
    public boolean attackOneBarrierIgnore = false; // whether damage ignores barrier of the unit
    public boolean attackOneBarrierDestroy = false; // whether damaging the unit removes its barrier
    public boolean attackOneBlockIgnore = false; // whether the attack can hit units with block
    public boolean passThroughAttack = false; // whether the attack hits not only first units
    public float passThroughAttackPercentage = 0;
    public boolean ruinousAttack = false; // whether the attack hits in row a unit with lost hit points
    public float ruinousAttackPercentage = 0;
    public float attackOneCriticalHitChance = 0; // chance to critically hit with the attack
    public float attackOneCriticalHitMultiplier = 0; // damage multiplier of critical hit

    public boolean stun = false; // whether stun is a part of the main attack
    public float stunAccuracy = 0;
    public int stunDuration = 0; // amount of combat turns the attack stuns for

    public boolean petrification = false; // whether petrification is a part of the main attack
    public float petrificationAccuracy = 0;
    public float petrificationChanceToBreak = 0; // petrification removal chance

    public boolean fear = false; // whether fear is a part of the main attack
    public float fearAccuracy = 0;
    public int fearDuration = 0; // amount of combat turns the attack frightens for

    public boolean poison = false; // whether poison is a part of the main attack
    public float poisonAccuracy = 0;
    public int poisonDamage = 0; // the value of inflicted poison damage
    public int poisonDuration = 0; // amount of combat turns the attack poisons for

    public boolean bleeding = false; // whether bleeding is a part of the main attack
    public float bleedingAccuracy = 0;
    public int bleedingDamage = 0; // the value of inflicted bleeding damage
    public int bleedingDamageAmplifier = 0;
    public int bleedingDuration = 0; // amount of combat turns the attack bleeds for

    public boolean burning = false; // whether burning is a part of the main attack
    public float burningAccuracy = 0;
    public int burningDamage = 0; // the value of inflicted burning damage
    public int burningDuration = 0; // amount of combat turns the attack burns for

    public boolean selfVampirism = false; // whether self vampirism is a part of the  main attack
    public float selfVampirismHealPercentage = 0; // amount healed on the user of self vampirism on a successful hit

    public boolean massVampirism = false; // whether mass vampirism is a part of the main attack
    public float massVampirismHealPercentage = 0; // amount healed on the user of mass vampirism

    public boolean damageReduction = false; // whether the main attack reduces damage of enemies
    public float damageReductionAccuracy = 0;
    public float damageReductionAmount = 0; // percentage of negative effect on amount of damage inflicted by the target(s)
    public int damageReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean accuracyReduction = false; // whether the main attack reduces accuracy of enemies
    public float accuracyReductionAccuracy = 0;
    public float accuracyReductionAmount = 0; // percentage of negative effect on accuracy of the target(s)
    public int accuracyReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean initiativeReduction = false; // whether the main attack reduces initiative of enemies
    public float initiativeReductionAccuracy = 0;
    public float initiativeReductionAmount = 0; // percentage of negative effect on initiative of the target(s)
    public int initiativeReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean physicalDamageResistReduction = false; // whether physical resist is reduced
    public float physicalDamageResistReductionAccuracy = 0;
    public float physicalDamageResistReductionAmount = 0; // percentage of negative effect on physical resistance of the target(s)
    public int physicalDamageResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean fireResistReduction = false; // whether fire resist is reduced
    public float fireResistReductionAccuracy = 0;
    public float fireResistReductionAmount = 0; // percentage of negative effect on fire resistance of the target(s)
    public int fireResistReductionDuration = 0; // the number of combat turns for which the reduction lasts
    public boolean airResistReduction = false; // whether air resist is reduced
    public float airResistReductionAccuracy = 0;

    public float airResistReductionAmount = 0; // percentage of negative effect on air resistance of the target(s)
    public int airResistReductionDuration = 0; // the number of combat turns for which the reduction lasts
    public boolean earthResistReduction = false; // whether earth resist is reduced
    public float earthResistReductionAccuracy = 0;
    public float earthResistReductionAmount = 0; // percentage of negative effect on earth resistance of the target(s)
    public int earthResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean waterResistReduction = false; // whether water resist is reduced
    public float waterResistReductionAccuracy = 0;
    public float waterResistReductionAmount = 0; // percentage of negative effect on water resistance of the target(s)

    public int waterResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean deathResistReduction = false; // whether death resist is reduced
    public float deathResistReductionAccuracy = 0;
    public float deathResistReductionAmount = 0; // percentage of negative effect on death resistance of the target(s)
    public int deathResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    /**
     * The attackTwo fields likewise keep their defaults, including the NearestUnits scope, when
     * this flag is false.
     */
    public boolean attackTwo = false; // whether 2nd attack exists
    public boolean attackTwoNewTarget = false; // whether the 2nd attack is dealt on a separately selected target
    public int baseAttackTwoDamage = 0;
    public int attackTwoDamage = 0;
    public int attackTwoMaxDamage;
    public float attackTwoAccuracy = 0;
    public boolean attackTwoNeverMisses = false; // whether the pure accuracy is dismissed
    public AttackSource attackTwoSource = AttackSource.PhysicalDamage;
    public Scope attackTwoScope = Scope.NearestUnits;
    public int attackTwoNumberOfTargets = 0;
    public boolean attackTwoResistIgnore = false; // whether damage ignores resistances
    public boolean attackTwoBarrierIgnore = false; // whether damage ignores barrier of the unit
    public boolean attackTwoBarrierDestroy = false; // whether damaging the unit removes its barrier
    public float attackTwoCriticalHitChance = 0; // chance to critically hit with the attack
    public float attackTwoCriticalHitMultiplier = 0; // damage multiplier of critical hit

    public boolean supportOne = false; // whether a 1st support ability exists
    public int supportOneHeal = 0; // the number of restored hit points
    public int supportOneBarrierCreation = 0; // the size of barrier created
    public float supportOneAccuracy = 0;
    public Scope supportOneScope = Scope.AnyUnit;
    public int supportOneNumberOfTargets = 0;
    public boolean damageIncrease = false; // whether the ability strengthens units attack power
    public float damageIncreaseAmount = 0;
    public int damageIncreaseDuration = 0;
    public boolean accuracyIncrease = false; // whether the ability improves units hit chance
    public float accuracyIncreaseAmount = 0;
    public int accuracyIncreaseDuration = 0;
    public boolean initiativeIncrease = false; // whether the ability accelerates units initiative
    public float initiativeIncreaseAmount = 0; // percentage of positive effect on initiative of the target
    public int initiativeIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean physicalDamageResistIncrease = false; // whether the ability grants resistance to the unit which depends on the unit's armor
    public float physicalDamageResistIncreaseAmount = 0; // percentage of positive effect on physical resistance of the target

    public int physicalDamageResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts
    public boolean fireResistIncrease = false; // whether the ability grants fire resistance to the unit
    public float fireResistIncreaseAmount = 0; // percentage of positive effect on fire resistance of the target
    public int fireResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts
    public boolean airResistIncrease = false; // whether the ability grants air resistance to the unit
    public float airResistIncreaseAmount = 0; // percentage of positive effect on air resistance of the target
    public int airResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean earthResistIncrease = false; // whether the ability grants earth resistance to the unit
    public float earthResistIncreaseAmount = 0; // percentage of positive effect on earth resistance of the target
    public int earthResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean waterResistIncrease = false; // whether the ability grants water resistance to the unit
    public float waterResistIncreaseAmount = 0; // percentage of positive effect on water resistance of the target

    public int waterResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean deathResistIncrease = false; // whether the ability grants death resistance to the unit
    public float deathResistIncreaseAmount = 0; // percentage of positive effect on death resistance of the target
    public int deathResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean supportOneObscurity = false; // whether the ability makes a unit hidden
    public int supportOneObscurityDuration = 0;
    public boolean supportOnePurification = false; // whether the ability removes negative magic effects

    public boolean timeWarp = false; // whether the unit has the time warp ability

    public boolean supportTwo = false; // whether a 2nd support ability exists
    public boolean supportTwoNewTarget = false; // whether the 2nd support ability is set on a separately chosen target besides the 1st support ability
    public int supportTwoHeal = 0; // the number of restored hit points
    public int supportTwoBarrierCreation = 0; // the size of barrier created
    public float supportTwoAccuracy = 0;
    public Scope supportTwoScope = Scope.AnyUnit;
    public int supportTwoNumberOfTargets = 0;
    public boolean supportTwoPurification = false; // whether the ability removes negative magic effects from units

    public int currentExperience = 0; // experience gathered toward the next level
    public int currentHitPoints; // current hit points
    public int currentInitiative; // affected in the battle by various temporary effects (positive and negative)
    public int currentBarrier; // affected in the battle by various temporary effects (positive and negative)
    public int currentRegeneration; // affected in the battle by various temporary effects (positive and negative)

    public int currentAttackOneDamage; // affected in the battle by various temporary effects (positive and negative)
    public float currentAttackOneAccuracy; // affected in the battle by various temporary effects (positive and negative)

    public int currentAttackTwoDamage; // affected in the battle by various temporary effects (positive and negative)
    public float currentAttackTwoAccuracy; // affected in the battle by various temporary effects (positive and negative)
    public int currentCounterAttackNumberOfHits; // number of hits counter attack makes
    public int currentObscurityDuration; // number of combat rounds left when a unit is hidden

    /**
     * Declared on one line, but each variable is a separate field. The comment at the end of the
     * line applies to all six.
     */
    public float currentPhysicalDamageResist, currentFireResist, currentAirResist, currentEarthResist, currentWaterResist, currentDeathResist; // affected in the battle by various temporary effects (positive and negative)
    /**
     * Battle-time copies of the block flags above. The fields without the current prefix hold the
     * unit's standing values.
     */
    public boolean currentPhysicalDamageBlock, currentFireBlock, currentAirBlock, currentEarthBlock, currentWaterBlock, currentDeathBlock; // whether the unit can be hit with certain types of attack

    public boolean currentStunBlock; // if unit is immune to stun
    public boolean currentPetrificationBlock; // if unit is immune to petrification
    public boolean currentFearBlock; // if unit is immune to fear
    public boolean currentPoisonBlock; // if unit is immune to poison
    public boolean currentBleedingBlock; // if unit is immune to bleeding
    public boolean currentBurningBlock; // if unit is immune to burning

    public boolean dead = false; // whether the unit is dead
    public boolean waiting = false; // whether the unit waits for his turn
    public boolean defending = false; // whether the unit uses defence option
    public boolean fleeing = false; // whether the unit begins to retreat
    public boolean fled = false; // whether the unit has left the battle

    // cumulatively modified negative combat status effects such as: stun, petrification, fear, poison, bleeding and burning
    public boolean stunStatus = false; // whether the unit is stunned
    public int stunDurationLeft = 0; // the remaining numbers of turns for stun to last
    public boolean petrificationStatus = false; // whether the unit is petrified
    public float currentPetrificationChanceToBreak = 0; // petrification removal chance
    public boolean fearStatus = false; // whether the unit is frightened
    public int fearDurationLeft = 0; // the remaining numbers of turns for fear to last
    public boolean poisonStatus = false; // whether the unit is poisoned
    public int currentPoisonDamage = 0; // the remaining value of inflicted poison damage
    public int poisonDurationLeft = 0; // the remaining numbers of turns for posion to last
    public boolean bleedingStatus = false; // whether the unit bleeds
    public int currentBleedingDamage = 0; // the remaining value of inflicted bleeding damage
    public int currentBleedingDamageAmplifier = 0; // the remaining value of inflicted bleeding damage amplification per turn
    public int bleedingDurationLeft = 0; // the remaining numbers of turns for bleeding to last
    public boolean burningStatus = false; // whether the unit burns
    public int currentBurningDamage = 0; // the remaining value of inflicted burning damage
    public int burningDurationLeft = 0; // the remaining numbers of turns for burning to last

    // cumulatively modified combat status effects
    public boolean damageReductionStatus = false;
    /**
     * The float holds a percentage, and the One/Two ints hold the resulting amounts for the first
     * and second attack.
     */
    public float currentDamageReductionAmount = 0;
    public int currentDamageReductionAmountOne = 0;
    public int currentDamageReductionAmountTwo = 0;
    public int damageReductionDurationLeft = 0; // the remaining numbers of turns for damage reduction to last

    public boolean accuracyReductionStatus = false;
    public float currentAccuracyReductionAmount = 0;
    public int accuracyReductionDurationLeft = 0; // the remaining numbers of turns for accuracy reduction to last

    public boolean initiativeReductionStatus = false;
    public float currentInitiativeReductionAmount = 0;
    /**
     * Integer amount paired with the float percentage above. The same pattern is used by the
     * initiative increase fields.
     */
    public int currentInitiativeReductionAmountInt = 0;
    public int initiativeReductionDurationLeft = 0; // the remaining numbers of turns for initiative reduction to last
    public boolean physicalDamageResistReductionStatus = false;
    public float currentPhysicalDamageResistReductionAmount = 0;
    public int physicalDamageResistReductionDurationLeft = 0; // the remaining numbers of turns for physical resistance reduction to last
    public boolean fireResistReductionStatus = false;
    public float currentFireResistReductionAmount = 0;
    public int fireResistReductionDurationLeft = 0; // the remaining numbers of turns for fire resistance reduction to last
    public boolean airResistReductionStatus = false;
    public float currentAirResistReductionAmount = 0;
    public int airResistReductionDurationLeft = 0; // the remaining numbers of turns for air resistance reduction to last
    public boolean earthResistReductionStatus = false;
    public float currentEarthResistReductionAmount = 0;
    public int earthResistReductionDurationLeft = 0; // the remaining numbers of turns for earth resistance reduction to last
    public boolean waterResistReductionStatus = false;
    public float currentWaterResistReductionAmount = 0;
    public int waterResistReductionDurationLeft = 0; // the remaining numbers of turns for water resistance reduction to last
    public boolean deathResistReductionStatus = false;
    public float currentDeathResistReductionAmount = 0;
    public int deathResistReductionDurationLeft = 0; // the remaining numbers of turns for death resistance reduction to last

    public boolean damageIncreaseStatus = false;
    public float currentDamageIncreaseAmount = 0;
    /**
     * One/Two are the integer amounts for attack one and attack two, paired with the float
     * percentage above.
     */
    public int currentDamageIncreaseAmountOne = 0;
    public int currentDamageIncreaseAmountTwo = 0;
    public int damageIncreaseDurationLeft = 0; // the remaining numbers of turns for damage increase to last
    public boolean accuracyIncreaseStatus = false;
    public float currentAccuracyIncreaseAmount = 0;
    public int accuracyIncreaseDurationLeft = 0; // the remaining numbers of turns for accuracy increase to last

    public boolean initiativeIncreaseStatus = false;
    public float currentInitiativeIncreaseAmount = 0;
    public int currentInitiativeIncreaseAmountInt = 0;
    public int initiativeIncreaseDurationLeft = 0; // the remaining numbers of turns for initiative increase to last
    public boolean physicalDamageResistIncreaseStatus = false;
    public float currentPhysicalDamageResistIncreaseAmount = 0;
    public int physicalDamageResistIncreaseDurationLeft = 0; // the remaining numbers of turns for physical resistance increase to last
    public boolean fireResistIncreaseStatus = false;
    public float currentFireResistIncreaseAmount = 0;
    public int fireResistIncreaseDurationLeft = 0; // the remaining numbers of turns for fire resistance increase to last
    public boolean airResistIncreaseStatus = false;
    public float currentAirResistIncreaseAmount = 0;
    public int airResistIncreaseDurationLeft = 0; // the remaining numbers of turns for air resistance increase to last
    public boolean earthResistIncreaseStatus = false;
    public float currentEarthResistIncreaseAmount = 0;
    public int earthResistIncreaseDurationLeft = 0; // the remaining numbers of turns for earth resistance increase to last
    public boolean waterResistIncreaseStatus = false;
    public float currentWaterResistIncreaseAmount = 0;
    public int waterResistIncreaseDurationLeft = 0; // the remaining numbers of turns for water resistance increase to last
    public boolean deathResistIncreaseStatus = false;
    public float currentDeathResistIncreaseAmount = 0;
    public int deathResistIncreaseDurationLeft = 0; // the remaining numbers of turns for death resistance increase to last

    // cumulatively modified temporary potion effects out of combat
    public boolean potionTemporalEffect = false;

    public float potionTemporalDamageIncrease = 0;
    /**
     * Integer amounts for attack one and attack two, paired with the float percentage above.
     * Unlike the combat effects, these have no duration field.
     */
    public int potionTemporalDamageIncreaseAmountOne = 0;
    public int potionTemporalDamageIncreaseAmountTwo = 0;
    public float potionTemporalPhysicalDamageResistIncrease = 0;
    public float potionTemporalMagicResistIncrease = 0;
    public float potionTemporalInitiativeIncrease = 0;
    public int potionTemporalInitiativeIncreaseAmount = 0;

    // cumulatively modified permanent magic artifact effects out of combat
    public int artifactInitiativeChangeAmount = 0;
    /**
     * Artifact changes are stored as flat amounts per attack, next to float percentages for the
     * resistances.
     */
    public int artifactAttackOneDamageChangeAmount = 0;
    public int artifactAttackTwoDamageChangeAmount = 0;
    public float artifactPhysicalDamageResistChange = 0;
    public float artifactMagicDamageResistChange = 0;

    // per-promotion parameter growth
    protected int hitPointsPromotion = 0;
    protected int barrierPromotion = 0;
    protected int regenerationPromotion = 0;
    protected int attackOneDamagePromotion = 0;
    protected float stunAccuracyPromotion = 0;
    protected float petrificationAccuracyPromotion = 0;
    protected int poisonDamagePromotion = 0;
    protected int bleedingDamagePromotion = 0;
    protected int bleedingDamageAmplifierPromotion = 0;
    protected int burningDamagePromotion = 0;
    protected int attackTwoDamagePromotion = 0;
    protected int supportOneHealPromotion = 0;
    protected int supportOneBarrierCreationPromotion = 0;
    protected int supportTwoHealPromotion = 0;
    protected int supportTwoBarrierCreationPromotion = 0;

    /**
     * A fresh improvements object, bound to this unit, is created before initiateUnit for the same
     * reason as in the other constructor.
     */
    public Unit() {
        permanentUnitImprovements = new UnitPermanentImprovements();
        initiateUnit();
    }

    /**
     * The given improvements object is stored as is, not copied, so any change through either
     * holder is seen by both. It is assigned before initiateUnit so the init steps can read it.
     */
    public Unit(UnitPermanentImprovements permanentUnitImprovements) {
        this.permanentUnitImprovements = permanentUnitImprovements;
        initiateUnit();
    }

    /**
     * Order matters. promotionCosts is created first so later steps can reach it, and initialize()
     * runs last, once parameters, price, promotion parameters and descriptions are in place. All
     * of this runs inside the Unit constructor, before any subclass field initializer or
     * constructor body, so values those assign afterwards overwrite what these steps computed.
     */
    private void initiateUnit() {
        promotionCosts = new PromotionCosts(this);
        // calculatePreferredLine and calculateFoodConsumption read size, level, subLevel, unitType
        // and the attack flags and scopes, so these must hold their final values once this call
        // returns. If size is still 0, preferredLine stays null.
        initiateUnitParameters();
        calculatePreferredLine();
        calculateFoodConsumption();
        calculatePrice();
        calculatePromotionParameters();
        initiateUnitDescriptions();
        // Runs after every other step, so it sees the final level, price and per-promotion growth
        // values.
        promotionCosts.initialize();
    }

    // small units with a melee attack and all large units go to the first line
    private void calculatePreferredLine() {
        if (size == 1) {
            // && binds tighter than ||, so this reads (attackOne with NearestUnits) or (attackTwo
            // with NearestUnits). The attack flags are checked because both scopes default to
            // NearestUnits even when the attack does not exist.
            if (attackOne && attackOneScope == Scope.NearestUnits || attackTwo && attackTwoScope == Scope.NearestUnits) {
                preferredLine = PreferredLine.first;
            } else {
                preferredLine = PreferredLine.second;
            }
        } else if (size == 2) {
            // Size-2 units go to the first line whatever their attacks are.
            preferredLine = PreferredLine.first;
        }
    }

    /**
     * Result is always a whole number even though foodConsumption is a float. Level 0: subLevel *
     * size, with neither the sub-level cap nor the hero cap (subLevel 8, size 2 gives 16). Higher
     * levels: (level * 2 + min(subLevel, 6) - 1) * size. For example, level 2, subLevel 10, size 2
     * gives (4 + 6 - 1) * 2 = 18.
     */
    private void calculateFoodConsumption() {
        // Sub-levels above 6 count as 6. This cap applies only when level is above 0.
        int subLevelInfluence = MAX_SUB_LEVEL_INFLUENCE_ON_FOOT_CONSUMPTION;
        if (level == 0) {
            foodConsumption = subLevel * size;
        } else {
            if (subLevel <= MAX_SUB_LEVEL_INFLUENCE_ON_FOOT_CONSUMPTION) {
                subLevelInfluence = subLevel;
            }
            foodConsumption = (level * 2 + subLevelInfluence - 1) * size;
            // Heroes are capped at 30 only in the level > 0 branch. Level 8, subLevel 6, size 2
            // would give (16 + 6 - 1) * 2 = 42, stored as 30. A null unitType is not a Hero, so it
            // is left uncapped.
            if (unitType == UnitType.Hero) {
                foodConsumption = foodConsumption > MAX_HERO_FOOD_CONSUMPTION ? MAX_HERO_FOOD_CONSUMPTION : foodConsumption;
            }
        }
    }

    public enum UnitType {
        RegularUnit, Hero,
    }

    public UnitType unitType; // regular unit or hero

    public enum UnitClass {
        Warrior, // warriors - attack melee
        Burglar,
        Mage, // mages - attack ranged - via mages spells
        Archer, // archers, javelinmen - attack ranged
        Giant, // giants, ogres - attack melee
        Support, // healing, supporting
    }

    public UnitClass unitClass;

    public enum Type {
        Playable, Neutral,
    }

    public Type type;

    public enum Race {
        /**
         * Enum constants are serialized by name, so renaming or removing a constant breaks loading
         * of saved units that use it. Appending new constants is fine.
         */
        Orc, Dwarf, Human, Undead, Elf, Gnoll, WildAnimal, GoblinsOgres, Harpy, HumansElfs, Werewolf, Cultist, Barbarian, Dinosaur, Medusa, Insect, Ent, LizardMan, Beast, Demon, Dragon, Naga, Elemental, Spider, Sphinx, AncientGod, Unique,
    }

    public Race race;

    public enum Scope {
        NearestUnits, AnyUnit,
    }

    public enum AttackSource {
        PhysicalDamage, Fire, Air, Earth, Water, Death, DivineDamage,
    }

    /**
     * Non-static inner class: every instance holds a hidden reference to the Unit that created it.
     * Serializing it also writes that Unit, and the reference stays with the creating Unit even
     * after the instance is handed to another unit.
     */
    public class UnitPermanentImprovements implements Cloneable, Serializable {
        /**
         * The float is a percentage, and the One/Two ints are the matching integer amounts for
         * attack one and attack two. The same float-plus-Amount pairing is used for initiative and
         * hit points.
         */
        public float permanentDamageChange = 0;
        public int permanentDamageChangeAmountOne = 0;
        public int permanentDamageChangeAmountTwo = 0;
        public float permanentPhysicalDamageResistChange = 0;
        public float permanentMagicResistChange = 0;
        public float permanentInitiativeChange = 0;
        public int permanentInitiativeChangeAmount = 0;
        public float permanentHitPointChange = 0;
        public int permanentHitPointChangeAmount = 0;

        @Override
        public UnitPermanentImprovements clone() throws CloneNotSupportedException {
            return (UnitPermanentImprovements) super.clone();
        }
    }

    /**
     * Declared here but always assigned in both constructors before initiateUnit runs, so it is
     * non-null during initialization unless null is passed in.
     */
    public UnitPermanentImprovements permanentUnitImprovements; // set in the constructors

}
