/*
 * Models an abstract combat unit: a subclass fills base stats in initiateUnitParameters, and the
 * constructor then derives preferred line, food, price, per-promotion increments, descriptions and
 * promotion costs in a fixed order. Current battle values are shifted by differences rather than
 * rebuilt. Permanent improvements, party artifacts, potions and each timed status store the exact
 * amount they applied, and subtract it before applying a new one. refreshCurrentParameters
 * reapplies permanent and artifact amounts, and removeStatusesAndTemporalEffects undoes every
 * status and potion before refreshing. Promotions raise base stats and refresh with full hit
 * points, with caps set by game variant and reached maps.
 */
package com.caldalin.inconsolabletrial.unit;

import android.util.Log;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.framework.impl.AndroidSound;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersArtifactInfluence;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.parameters.ParametersScreens;
import com.caldalin.inconsolabletrial.screens.components.message.Message;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, with no serialVersionUID declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping fields makes earlier serialized units unreadable. transient media
 * handles are skipped and come back null, and the matching path fields are what remain to reload
 * them from.
 *
 * Shared stats for every unit. Base and plain fields hold a unit's own stats with permanent
 * improvements applied. The current fields are battle values that other code adjusts by deltas, so
 * temporary changes survive a refresh.
 *
 * Holds a unit's progression, base stats, per-promotion increments, current combat values and
 * status effects. Current values are adjusted in place by statuses and potions and must be
 * restored by the matching remove methods.
 *
 * Base for every combatant. Base stats sit beside "current" stats, and each timed status keeps the
 * exact amount it applied so removal can undo it. Images and sounds are transient, so only their
 * path strings survive serialization and the load methods must run again after deserializing.
 *
 * Status-effect logic of a unit: increases and reductions to accuracy, initiative and
 * the various resistances, damage reduction, and the hit point recovery, starvation,
 * regeneration and stun handling.
 *
 * Abstract base that carries the name and the full status-effect state of a unit. Every field is a
 * primitive or a String. A field-by-field clone therefore shares only the two immutable name
 * strings and gets its own copy of every flag, amount and counter. Serialization stores the whole
 * effect state along with the unit. A new field of a non-serializable type would make
 * serialization fail.
 *
 * Abstract base for units; the effect settings below are plain public fields. Being Serializable
 * with no declared serialVersionUID, adding, removing or retyping a field changes the computed
 * serial ID, so older serialized units stop deserializing. Object.clone copies fields shallowly,
 * but every field shown here is a primitive, so a clone gets its own copy of these settings.
 *
 * Base type for every unit. Cloneable lets Object.clone make field-by-field copies, so a copy
 * shares the same description strings and race constant as its source. Strings are immutable and
 * enum constants are singletons, so neither copy can alter the other's text through those
 * references. Serializable with default serialization writes both descriptions and the race along
 * with the unit. A restored unit therefore keeps the texts it had when saved, even if the texts
 * below change later.
 */
public abstract class Unit implements Cloneable, Serializable {

    public static final int MAX_UNIT_LEVEL = 8;
    /**
     * Sub-level cap that maxLevelAchieved applies to regular units once the third map trait is
     * present and in arena mode. A regular unit whose subLevel has reached 15 there counts as
     * maxed and stops being promoted.
     */
    public static final int MAX_UNIT_SUBLEVEL_IN_NON_ENDLESS_MODES = 15;
    /**
     * Hero level cap that maxLevelAchieved applies once the third map trait is present and in
     * arena mode. On earlier maps of the standard game heroes stop at the smaller fixed limits of
     * 4 and 8 instead.
     */
    public static final int MAX_HERO_LEVEL_IN_NON_ENDLESS_MODES = 15;
    /**
     * Multiplier that calculateUnitMaxDamage applies to both damage caps when the game variant is
     * endlessGame. For example, a small melee cap of 350 becomes 1050, and a large melee cap of
     * 500 becomes 1500.
     */
    public static final int ENDLESS_MODE_MAX_DAMAGE_MODIFIER = 3;
    /**
     * Flat fraction of physical resist tied to petrification. removeStatusesAndTemporalEffects
     * subtracts exactly this amount from currentPhysicalDamageResist when it clears an active
     * petrification. Both description methods print it as the defence bonus, so the shown number
     * and the removed amount always match.
     */
    public static final float PETRIFICATION_PHYSICAL_DEFENCE_INCREASE = 0.6f;

    /**
     * Upper bound applied only when unitType is Hero and level is at least 1. Regular units and
     * level 0 heroes are not capped by calculateFoodConsumption.
     */
    private static final int MAX_HERO_FOOD_CONSUMPTION = 30;
    /**
     * Once level is at least 1, calculateFoodConsumption counts sub-levels above this value as
     * exactly 6. At level 0 the full subLevel is used with no bound.
     */
    private static final int MAX_SUB_LEVEL_INFLUENCE_ON_FOOT_CONSUMPTION = 6;

    /**
     * Factor applied to nextLevelExperience on a sub-level promotion while the new subLevel stays
     * at or below the level's threshold. The product is truncated to int, so 100 becomes 120 and
     * 125 becomes 150.
     */
    private static final float SUB_LEVEL_NEXT_LEVEL_PROMOTION_EXPERIENCE_INCREASE = 1.2f;

    /**
     * Full-size portrait decoded from portraitPath without resizing by loadUnitScreenPortrait.
     * Being transient, it is null after deserialization until that method runs again.
     */
    transient public AndroidPixmap unitScreenPortrait;
    /**
     * Resized copy of the portrait for small slots: 149x181 for size 1 and 337x180 for size 2.
     * loadSmallImages builds it, and for other sizes the field is left as it was.
     */
    transient public AndroidPixmap smallScreenPortrait;
    /**
     * Mirror image made from smallScreenPortrait in the same loadSmallImages call.
     * disposeSmallImages and fullDispose release it together with the unmirrored copy.
     */
    transient public AndroidPixmap smallScreenPortraitReverse;
    /**
     * Portrait resized for the promotion screen, 364x449 for size 1 or 570x287 for size 2.
     * disposePromotionScreenPortrait dereferences it without a null check, so a load must come
     * first.
     */
    transient public AndroidPixmap promotionScreenPortrait;

    /**
     * One path serves all four portrait variants above, so they must all be derivable from the
     * same source.
     *
     * Source for the unit, small and promotion portraits; each is decoded from this one file and
     * then resized.
     */
    public String portraitPath; // path location for portrait for replacement on "transient" instances

    /**
     * Built by loadActionImages as a 435x435 scaled image, mirrored horizontally for any party
     * other than players. If loading from attackOneImagePath throws a RuntimeException, the shared
     * placeholder image is used instead.
     */
    transient public AndroidPixmap attackOneImage;
    /**
     * Set by subclasses. It is the only way back to attackOneImage once the transient field is
     * lost in serialization, since loadActionImages reads nothing else.
     */
    protected String attackOneImagePath;
    /**
     * Loaded by loadSounds only while the field is null, so a sound already in memory survives
     * repeated loadSounds calls. A path that fails to load is replaced by a silent clip.
     */
    transient public AndroidSound attackOneSound;
    protected String attackOneSoundPath;
    /**
     * Companion sound for attack one, loaded and released the same way as attackOneSound.
     * fullDispose passes it to the audio object even when it was never loaded.
     */
    transient public AndroidSound attackOneHit;
    protected String attackOneHitPath;

    /**
     * The attack two, support one and support two groups repeat the image, sound and hit trio of
     * attack one. Each group is loaded only when attackTwo, supportOne or supportTwo is set.
     */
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

    /**
     * Unlike the action sounds, loadSounds reloads this on every call without checking for null.
     * It falls back to a silent clip when groanPath cannot be loaded.
     */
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
     *
     * Every party other than players gets horizontally flipped action images in loadActionImages.
     */
    public enum Party {
        players, enemy, reserve, hire
    }

    /**
     * Selects two behaviours. Party artifact bonuses apply to players and reserve, and action
     * images stay unmirrored only for players. A change takes effect only after
     * refreshPartyArtifactEffects runs and the action images are loaded again.
     */
    public Party party = Party.players;

    /**
     * Target line for placing the unit, chosen once in initiateUnit from size and attack scopes.
     */
    public enum PreferredLine {
        first, second
    }

    /**
     * Remains null when size is neither 1 nor 2, because calculatePreferredLine assigns it only
     * for those two sizes.
     */
    public PreferredLine preferredLine; // automatically calculated from size and attack scopes

    /**
     * Must stay within 0 to 8 while sub-levels are promoted, since
     * getNextLevelExperienceIncreaseThreshold throws IllegalArgumentException for other values. It
     * also drives price, food consumption, hero increments and every promotion cost formula.
     */
    public int level = 0;//used for hero's levels counting
    /**
     * Starts at 1. Food counts it in full at level 0 and at most six at higher levels. Any value
     * above 1 waives the reputation part of the promotion cost.
     */
    public int subLevel = 1;//used for hero's and regular unit's sublevels counting
    /**
     * Experience required for the next promotion. heroLevelPromotion sets it from a table, and
     * sub-level promotions scale it by 1.2 below the threshold. It also bounds the random
     * experience given after a promotion.
     */
    public int nextLevelExperience;
    /**
     * Created in initiateUnit with this unit as its parent. clone replaces it with a copy that is
     * re-pointed at the new unit.
     */
    public PromotionCosts promotionCosts;
    public int promotionTiers;

    /**
     * Maximum hit points including the permanent bonus, rewritten by
     * refreshPermanentImprovementsImpact. A value of 0 at that point makes the refresh scale
     * currentHitPoints against baseHitPoints instead.
     */
    public int hitPoints;
    /**
     * calculatePrice fills this only while it is still 0. A subclass can therefore fix a price in
     * initiateUnitParameters, and that price is kept.
     */
    public int price;
    /**
     * Initiative before permanent improvements. The permanent initiative bonus is a fraction of
     * this value, recomputed on every refresh.
     */
    public int baseInitiative; // determines in which order combat takes place
    /**
     * Base initiative plus the rounded permanent bonus. Initiative statuses, potions and artifacts
     * take their fractions of this value, not of currentInitiative, so those bonuses do not
     * compound on each other.
     */
    public int initiative;
    /* Calculated from level and size when left at 0 */
    public int size;
    public float foodConsumption; // affected by: level, subLevel, size, unitType

    /* 1 = small, any other value counts as large */
    public int baseHitPoints;

    /**
     * Copied into currentBarrier on refresh while the unit is alive. Regular units grow it by 15
     * percent of the starting value, rounded up, at each promotion.
     */
    public int barrier = 0;
    /**
     * Copied into currentRegeneration on every refresh, and regenerate adds that copy.
     */
    public int regeneration = 0; // hit points restored each round

    public int obscurityDuration = 0; // number of combat rounds left when a unit is hidden

    public int counterAttackNumberOfHits = 0; // number of hits counter attack makes
    public float counterAttackDamagePercentage = 0; // remaining damage percentage for counter attack

    public float evasion = 0; // normal hit avoidance

    /**
     * Physical resist before permanent improvements. The sum with the permanent change is rounded
     * to two decimals and capped at GameGlobalParameters.MAX_RESIST to give physicalDamageResist.
     */
    public float basePhysicalDamageResist = 0;
    /**
     * Derived on each refresh. currentPhysicalDamageResist is then shifted by the change in this
     * field rather than overwritten, which keeps any active resist statuses.
     */
    public float physicalDamageResist = 0; // mainly armor related
    /* Capped at 0.9f */
    public float baseFireResist = 0;
    /**
     * fireResist and the four elemental resists after it all take the same
     * permanentMagicResistChange, while physical resist has a separate permanent change.
     */
    public float fireResist = 0;
    public float baseAirResist = 0;
    public float airResist = 0;
    public float baseEarthResist = 0;
    public float earthResist = 0;
    public float baseWaterResist = 0;
    public float waterResist = 0;
    public float baseDeathResist = 0;
    public float deathResist = 0;

    /**
     * These six defaults are copied into the matching current block flags on every refresh. Any
     * change made to the current flags during battle is therefore discarded by the next refresh.
     */
    public boolean physicalDamageBlock = false; // whether the unit can be hit with physical attacks
    public boolean fireBlock = false; // whether the unit can be hit with fire attacks
    public boolean airBlock = false; // whether the unit can be hit with air attacks
    public boolean earthBlock = false; // whether the unit can be hit with earth attacks
    public boolean waterBlock = false; // whether the unit can be hit with water attacks
    public boolean deathBlock = false; // whether the unit can be hit with death attacks

    /**
     * Copied into the current status block flags on every refresh, in the same way as the damage
     * source blocks.
     */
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

    /**
     * When false, attack one is skipped by calculateUnitMaxDamage, image and sound loading and the
     * melee check for preferred line. Its damage fields are still read by permanent improvement
     * and status calculations.
     */
    public boolean attackOne = false; // whether the 1st (main) attack exists
    /**
     * Damage before permanent improvements. Promotions add to this field, and both the permanent
     * bonus and the damage cap take effect on the next refresh.
     */
    public int baseAttackOneDamage = 0;
    /**
     * Base value that damage bonuses scale from, so repeated bonuses never compound on already
     * boosted damage.
     *
     * Base attack damage. Damage reduction is a fraction of these values, not of the current ones.
     */
    public int attackOneDamage = 0;
    /**
     * Cap that refreshPermanentImprovementsImpact applies to attackOneDamage. calculateMaxDamage
     * sets it from size, scope and target count, and it is tripled in endless games. It is not
     * recomputed while attackOne is false.
     */
    public int attackOneMaxDamage;
    /**
     * Base hit chance, copied into currentAttackOneAccuracy on refresh. A value of exactly 1.0
     * makes refresh set attackOneNeverMisses to true, and refresh never sets it back to false.
     */
    public float attackOneAccuracy = 0;
    public boolean attackOneNeverMisses = false; // whether the pure accuracy is dismissed
    public AttackSource attackOneSource = AttackSource.PhysicalDamage;
    /* Attack 1 with accuracy 1 */
    public Scope attackOneScope = Scope.NearestUnits;
    /**
     * With AnyUnit scope only 1 or 6 are accepted. Any other count makes calculateMaxDamage throw
     * IllegalArgumentException during refresh. NearestUnits scope ignores this count for the cap.
     */
    public int attackOneNumberOfTargets = 0;
    //EFFECTS//
    public boolean attackOneResistIgnore = false; // whether damage ignores resistances
    //isn't affected by barriers
    public boolean attackOneBarrierIgnore = false; // whether damage ignores barrier of the unit
    //deletes barrier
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
    //in rounds
    public int stunDuration = 0; // amount of combat turns the attack stuns for

    public boolean petrification = false; // whether petrification is a part of the main attack
    public float petrificationAccuracy = 0;
    //unit is skipping his move if stays petrified. Each turn he can try to break petrification
    public float petrificationChanceToBreak = 0; // petrification removal chance

    public boolean fear = false; // whether fear is a part of the main attack
    public float fearAccuracy = 0; //probability of fear infliction upon successful strike
    //in rounds
    public int fearDuration = 0; // amount of combat turns the attack frightens for

    public boolean poison = false; // whether poison is a part of the main attack
    public float poisonAccuracy = 0;
    //deals damage when affected unit makes a move
    public int poisonDamage = 0; // the value of inflicted poison damage
    public int poisonDuration = 0; // amount of combat turns the attack poisons for

    public boolean bleeding = false; // whether bleeding is a part of the main attack
    public float bleedingAccuracy = 0;
    //damage is inflicted upon affected unit before its move
    public int bleedingDamage = 0; // the value of inflicted bleeding damage
    public int bleedingDamageAmplifier = 0; //damage increases by this value for every round unit stays affected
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
    //in rounds
    public int damageReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean accuracyReduction = false; // whether the main attack reduces accuracy of enemies
    public float accuracyReductionAccuracy = 0;
    public float accuracyReductionAmount = 0; // percentage of negative effect on accuracy of the target(s)
    //in rounds
    public int accuracyReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean initiativeReduction = false; // whether the main attack reduces initiative of enemies
    public float initiativeReductionAccuracy = 0;
    public float initiativeReductionAmount = 0; // percentage of negative effect on initiative of the target(s)
    //in rounds
    public int initiativeReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean physicalDamageResistReduction = false; // whether physical resist is reduced
    public float physicalDamageResistReductionAccuracy = 0;
    public float physicalDamageResistReductionAmount = 0; // percentage of negative effect on physical resistance of the target(s)
    //in rounds
    public int physicalDamageResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean fireResistReduction = false; // whether fire resist is reduced
    public float fireResistReductionAccuracy = 0;
    public float fireResistReductionAmount = 0; // percentage of negative effect on fire resistance of the target(s)
    //in rounds
    public int fireResistReductionDuration = 0; // the number of combat turns for which the reduction lasts
    public boolean airResistReduction = false; // whether air resist is reduced
    public float airResistReductionAccuracy = 0;

    public float airResistReductionAmount = 0; // percentage of negative effect on air resistance of the target(s)
    //in rounds
    public int airResistReductionDuration = 0; // the number of combat turns for which the reduction lasts
    public boolean earthResistReduction = false; // whether earth resist is reduced
    public float earthResistReductionAccuracy = 0;
    public float earthResistReductionAmount = 0; // percentage of negative effect on earth resistance of the target(s)
    //in rounds
    public int earthResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean waterResistReduction = false; // whether water resist is reduced
    public float waterResistReductionAccuracy = 0;
    public float waterResistReductionAmount = 0; // percentage of negative effect on water resistance of the target(s)

    //in rounds
    public int waterResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    public boolean deathResistReduction = false; // whether death resist is reduced
    public float deathResistReductionAccuracy = 0;
    public float deathResistReductionAmount = 0; // percentage of negative effect on death resistance of the target(s)
    //in rounds
    public int deathResistReductionDuration = 0; // the number of combat turns for which the reduction lasts

    /**
     * Gates attack two in calculateUnitMaxDamage, the preferred line check and media loading, in
     * the same way attackOne does for the main attack.
     */
    public boolean attackTwo = false; // whether 2nd attack exists
    public boolean attackTwoNewTarget = false; // whether the 2nd attack is dealt on a separately selected target
    /**
     * Damage before permanent improvements for the second attack. Its permanent bonus uses the
     * same fraction as attack one, and promotions add attackTwoDamagePromotion to it.
     */
    public int baseAttackTwoDamage = 0;
    public int attackTwoDamage = 0;
    /**
     * Set by calculateMaxDamage only when attackTwo is true, yet still multiplied by the endless
     * factor on every refresh. With attackTwo false it keeps whatever value it already had.
     */
    public int attackTwoMaxDamage;
    public float attackTwoAccuracy = 0;
    public boolean attackTwoNeverMisses = false; // whether the pure accuracy is dismissed
    public AttackSource attackTwoSource = AttackSource.PhysicalDamage;
    /* Attack 2 with accuracy 1 */
    public Scope attackTwoScope = Scope.NearestUnits;
    /**
     * Target count for the second attack. Like attack one, an AnyUnit scope accepts only 1 or 6
     * here.
     */
    public int attackTwoNumberOfTargets = 0;
    public boolean attackTwoResistIgnore = false; // whether damage ignores resistances
    //isn't affected by barriers
    public boolean attackTwoBarrierIgnore = false; // whether damage ignores barrier of the unit
    //deletes barrier
    public boolean attackTwoBarrierDestroy = false; // whether damaging the unit removes its barrier
    public float attackTwoCriticalHitChance = 0; // chance to critically hit with the attack
    public float attackTwoCriticalHitMultiplier = 0; // damage multiplier of critical hit

    /**
     * Gates support one image and sound loading. The heal and barrier values below grow at
     * promotions for regular units.
     */
    public boolean supportOne = false; // whether a 1st support ability exists
    public int supportOneHeal = 0; // the number of restored hit points
    public int supportOneBarrierCreation = 0; // the size of barrier created
    public float supportOneAccuracy = 0;
    /**
     * Supports default to AnyUnit scope while attacks default to NearestUnits. Only attack scopes
     * feed calculatePreferredLine and calculateMaxDamage.
     */
    public Scope supportOneScope = Scope.AnyUnit;
    public int supportOneNumberOfTargets = 0;
    public boolean damageIncrease = false; // whether the ability strengthens units attack power
    public float damageIncreaseAmount = 0;
    public int damageIncreaseDuration = 0; //in rounds
    public boolean accuracyIncrease = false; // whether the ability improves units hit chance
    public float accuracyIncreaseAmount = 0;
    public int accuracyIncreaseDuration = 0; //in rounds
    public boolean initiativeIncrease = false; // whether the ability accelerates units initiative
    public float initiativeIncreaseAmount = 0; // percentage of positive effect on initiative of the target
    //in rounds
    public int initiativeIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean physicalDamageResistIncrease = false; // whether the ability grants resistance to the unit which depends on the unit's armor
    public float physicalDamageResistIncreaseAmount = 0; // percentage of positive effect on physical resistance of the target

    //in rounds
    public int physicalDamageResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts
    public boolean fireResistIncrease = false; // whether the ability grants fire resistance to the unit
    public float fireResistIncreaseAmount = 0; // percentage of positive effect on fire resistance of the target
    //in rounds
    public int fireResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts
    public boolean airResistIncrease = false; // whether the ability grants air resistance to the unit
    public float airResistIncreaseAmount = 0; // percentage of positive effect on air resistance of the target
    //in rounds
    public int airResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean earthResistIncrease = false; // whether the ability grants earth resistance to the unit
    public float earthResistIncreaseAmount = 0; // percentage of positive effect on earth resistance of the target
    //in rounds
    public int earthResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean waterResistIncrease = false; // whether the ability grants water resistance to the unit
    public float waterResistIncreaseAmount = 0; // percentage of positive effect on water resistance of the target

    //in rounds
    public int waterResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    public boolean deathResistIncrease = false; // whether the ability grants death resistance to the unit
    public float deathResistIncreaseAmount = 0; // percentage of positive effect on death resistance of the target
    //in rounds
    public int deathResistIncreaseDuration = 0; // the number of combat turns for which the increase lasts

    //obscured unit can't be a target of attacks
    public boolean supportOneObscurity = false; // whether the ability makes a unit hidden
    public int supportOneObscurityDuration = 0; //in rounds
    public boolean supportOnePurification = false; // whether the ability removes negative magic effects

    public boolean timeWarp = false; // whether the unit has the time warp ability

    /**
     * Gates support two media loading only; shown code uses no other support two effect besides
     * its promotion increments.
     */
    public boolean supportTwo = false; // whether a 2nd support ability exists
    public boolean supportTwoNewTarget = false; // whether the 2nd support ability is set on a separately chosen target besides the 1st support ability
    public int supportTwoHeal = 0; // the number of restored hit points
    public int supportTwoBarrierCreation = 0; // the size of barrier created
    public float supportTwoAccuracy = 0;
    public Scope supportTwoScope = Scope.AnyUnit;
    public int supportTwoNumberOfTargets = 0;
    public boolean supportTwoPurification = false; // whether the ability removes negative magic effects from units

    /**
     * Reset to 0 by each promotion, then optionally replaced by a random value below
     * nextLevelExperience in subLevelPromotion.
     */
    public int currentExperience = 0; // experience gathered toward the next level
    /**
     * Kept between 1 and hitPoints by recovery and starvation, scaled in proportion when hitPoints
     * changes, set to 0 by die and set to 1 by resurrect.
     */
    public int currentHitPoints; // current hit points
    /**
     * Changed only by differences. Permanent, artifact, potion and status changes each subtract
     * their previous amount and add the new one, so refresh never resets it straight to
     * initiative.
     */
    public int currentInitiative; // affected in the battle by various temporary effects (positive and negative)
    /**
     * Reset to barrier on refresh only while the unit is alive. A dead unit therefore keeps its
     * current value until resurrect refreshes it.
     */
    public int currentBarrier; // affected in the battle by various temporary effects (positive and negative)
    public int currentRegeneration; // affected in the battle by various temporary effects (positive and negative)

    /**
     * Like currentInitiative, this is shifted by deltas. It can differ from attackOneDamage by
     * status, potion and artifact amounts at the same time.
     */
    public int currentAttackOneDamage; // affected in the battle by various temporary effects (positive and negative)
    //use 2 decimal places values
    public float currentAttackOneAccuracy; // affected in the battle by various temporary effects (positive and negative)

    public int currentAttackTwoDamage; // affected in the battle by various temporary effects (positive and negative)
    //use 2 decimal places values
    public float currentAttackTwoAccuracy; // affected in the battle by various temporary effects (positive and negative)
    public int currentCounterAttackNumberOfHits; // number of hits counter attack makes
    public int currentObscurityDuration; // number of combat rounds left when a unit is hidden

    //resists have 2 decimal places
    public float currentPhysicalDamageResist, currentFireResist, currentAirResist, currentEarthResist, currentWaterResist, currentDeathResist; // affected in the battle by various temporary effects (positive and negative)
    public boolean currentPhysicalDamageBlock, currentFireBlock, currentAirBlock, currentEarthBlock, currentWaterBlock, currentDeathBlock; // whether the unit can be hit with certain types of attack

    public boolean currentStunBlock; // if unit is immune to stun
    public boolean currentPetrificationBlock; // if unit is immune to petrification
    public boolean currentFearBlock; // if unit is immune to fear
    public boolean currentPoisonBlock; // if unit is immune to poison
    public boolean currentBleedingBlock; // if unit is immune to bleeding
    public boolean currentBurningBlock; // if unit is immune to burning

    /*True if it can do nothing: attack, etc. */
    public boolean dead = false; // whether the unit is dead
    public boolean waiting = false; // whether the unit waits for his turn
    public boolean defending = false; // whether the unit uses defence option
    public boolean fleeing = false; // whether the unit begins to retreat
    public boolean fled = false; // whether the unit has left the battle

    // cumulatively modified negative combat status effects such as: stun, petrification, fear, poison, bleeding and burning
    //statuses
    public boolean stunStatus = false; // whether the unit is stunned
    /**
     * addStunStatus overwrites this only with an equal or longer duration, so a shorter second
     * stun leaves the remaining count as it is.
     */
    public int stunDurationLeft = 0; // the remaining numbers of turns for stun to last
    public boolean petrificationStatus = false; // whether the unit is petrified
    /**
     * Set to zero when statuses are cleared. The petrification resist bonus is undone separately
     * from the flag, not from this value.
     */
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
     * Fraction of the last damage reduction, kept for display. The two integer amounts beside it
     * are what actually get added back.
     */
    public float currentDamageReductionAmount = 0;
    /**
     * Points subtracted from currentAttackOneDamage by the active reduction. They are added back
     * before a replacement amount is computed, and again on removal.
     */
    public int currentDamageReductionAmountOne = 0;
    public int currentDamageReductionAmountTwo = 0;
    public int damageReductionDurationLeft = 0; // the remaining numbers of turns for damage reduction to last

    public boolean accuracyReductionStatus = false;
    /**
     * Flat amount subtracted from both current accuracies. The accuracies are rounded to two
     * decimals after each change, so removal restores them only up to that rounding.
     */
    public float currentAccuracyReductionAmount = 0;
    public int accuracyReductionDurationLeft = 0; // the remaining numbers of turns for accuracy reduction to last

    public boolean initiativeReductionStatus = false;
    /**
     * Fraction shown in the status text. The integer amount beside it holds the points actually
     * subtracted.
     */
    public float currentInitiativeReductionAmount = 0;
    /**
     * Integer amount paired with the float percentage above. The same pattern is used by the
     * initiative increase fields.
     *
     * Rounded points applied to currentInitiative. Undoing uses these instead of re-multiplying
     * the fraction, which may have changed.
     */
    public int currentInitiativeReductionAmountInt = 0;
    public int initiativeReductionDurationLeft = 0; // the remaining numbers of turns for initiative reduction to last
    public boolean physicalDamageResistReductionStatus = false;
    /**
     * Flat amount subtracted from currentPhysicalDamageResist. Unlike damage and initiative,
     * resist changes are not scaled by any base value.
     */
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
    /*Used to nullify the effects of this status by recalculating current damage*/
    public float currentDamageIncreaseAmount = 0;
    /**
     * One/Two are the integer amounts for attack one and attack two, paired with the float
     * percentage above.
     *
     * Whole points actually added to currentAttackOneDamage. Removal subtracts this stored int
     * rather than recomputing from the float, so rounding cannot leave a leftover point.
     */
    public int currentDamageIncreaseAmountOne = 0;
    /**
     * Points added to currentAttackTwoDamage, computed from attackTwoDamage with the same fraction
     * as attack one.
     */
    public int currentDamageIncreaseAmountTwo = 0;
    public int damageIncreaseDurationLeft = 0; // the remaining numbers of turns for damage increase to last
    public boolean accuracyIncreaseStatus = false;
    /**
     * Flat amount added to both current accuracies, and subtracted again before a replacement or
     * on removal.
     */
    public float currentAccuracyIncreaseAmount = 0;
    public int accuracyIncreaseDurationLeft = 0; // the remaining numbers of turns for accuracy increase to last

    public boolean initiativeIncreaseStatus = false;
    /**
     * Fraction used for the initiative increase. The integer after it stores the result: 0.2 of an
     * initiative of 45 rounds to 9 points.
     */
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

    /**
     * Potion damage fraction. The two integers after it are the points currently included in the
     * current damages, recomputed by refreshTemporalImprovementsImpact from attackOneDamage and
     * attackTwoDamage.
     */
    public float potionTemporalDamageIncrease = 0;
    public int potionTemporalDamageIncreaseAmountOne = 0;
    public int potionTemporalDamageIncreaseAmountTwo = 0;
    /**
     * Flat potion resist amounts. removeStatusesAndTemporalEffects subtracts them, and
     * refreshTemporalImprovementsImpact leaves them unchanged.
     */
    public float potionTemporalPhysicalDamageResistIncrease = 0;
    public float potionTemporalMagicResistIncrease = 0;
    /**
     * Potion initiative fraction. The integer after it holds the points currently included in
     * currentInitiative.
     */
    public float potionTemporalInitiativeIncrease = 0;
    public int potionTemporalInitiativeIncreaseAmount = 0;

    // cumulatively modified permanent magic artifact effects out of combat
    public int artifactInitiativeChangeAmount = 0;
    /**
     * Attack one damage points last added by party artifacts. refreshPartyArtifactEffects
     * subtracts this stored amount before it computes and adds the new one.
     */
    public int artifactAttackOneDamageChangeAmount = 0;
    public int artifactAttackTwoDamageChangeAmount = 0;
    /**
     * Flat artifact resist shift. The magic variant is applied equally to all five elemental
     * resists.
     */
    public float artifactPhysicalDamageResistChange = 0;
    public float artifactMagicDamageResistChange = 0;

    // per-promotion parameter growth
    protected int hitPointsPromotion = 0;
    /**
     * Regular units derive this and the other growth values as 15 percent of the starting value,
     * rounded up. Heroes get fixed values by class and race, and anything not listed for them
     * stays 0.
     */
    protected int barrierPromotion = 0;
    protected int regenerationPromotion = 0;
    protected int attackOneDamagePromotion = 0;
    /**
     * Accuracy growth uses 5 percent of the starting value, rounded up to two decimals.
     */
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
     * Gives each unit built this way a fresh set of improvements with every field at zero. The
     * inner instance is bound to this unit.
     */
    public Unit() {
        permanentUnitImprovements = new UnitPermanentImprovements();
        // Runs subclass setup and all derived calculations before the constructor returns.
        initiateUnit();
    }

    /**
     * Keeps the passed improvements object itself, not a copy, so changes made through any other
     * reference to it also affect this unit.
     */
    public Unit(UnitPermanentImprovements permanentUnitImprovements) {
        // Assigned before initiateUnit, so the field is already set for anything that runs during
        // subclass setup.
        this.permanentUnitImprovements = permanentUnitImprovements;
        initiateUnit();
    }

    /**
     * Order matters: each step after initiateUnitParameters reads stats the subclass has just set,
     * and promotion costs come last because they need the final level and size.
     */
    private void initiateUnit() {
        // Created before subclass setup runs, so a subclass may adjust its multipliers there.
        // Costs themselves are computed only by initialize at the end.
        promotionCosts = new PromotionCosts(this);
        // Because this runs from the Unit constructor, subclass field initializers have not run
        // yet. They are applied after initiateUnit returns and can overwrite values set here.
        initiateUnitParameters();
        calculatePreferredLine();
        calculateFoodConsumption();
        calculatePrice();
        // Reads baseHitPoints, barrier, attack damages and effect values, so it must follow
        // subclass setup. Its results are used only later, by unitPromotion.
        calculatePromotionParameters();
        // Fills texts only when the subclass left either description unset.
        initiateUnitDescriptions();
        // Computes gold, food and reputation costs and discount thresholds from the now final
        // level, size and multipliers.
        promotionCosts.initialize();
    }

    // small units with a melee attack and all large units go to the first line
    private void calculatePreferredLine() {
        // Only sizes 1 and 2 are handled. Any other size leaves preferredLine unchanged, which is
        // null for a new unit.
        if (size == 1) {
            // && binds tighter than ||, so one enabled attack with NearestUnits scope is enough to
            // place a small unit in the first line.
            if (attackOne && attackOneScope == Scope.NearestUnits || attackTwo && attackTwoScope == Scope.NearestUnits) {
                preferredLine = PreferredLine.first;
            } else {
                preferredLine = PreferredLine.second;
            }
        } else if (size == 2) {
            // Large units go first whatever their attack scopes are.
            preferredLine = PreferredLine.first;
        }
    }

    private void calculateFoodConsumption() {
        // Defaults to the cap of six. It is lowered to subLevel below when subLevel is six or
        // less.
        int subLevelInfluence = MAX_SUB_LEVEL_INFLUENCE_ON_FOOT_CONSUMPTION;
        if (level == 0) {
            // At level 0 the sub-level counts in full: subLevel 3 and size 2 give 6.
            foodConsumption = subLevel * size;
        } else {
            if (subLevel <= MAX_SUB_LEVEL_INFLUENCE_ON_FOOT_CONSUMPTION) {
                subLevelInfluence = subLevel;
            }
            // The int result is stored in the float field. For level 3, subLevel 9 and size 2:
            // influence 6, so (6 + 6 - 1) * 2 = 22.
            foodConsumption = (level * 2 + subLevelInfluence - 1) * size;
            if (unitType == UnitType.Hero) {
                // A level 16 size 1 hero computes 32 and is cut to 30. Regular units keep the
                // uncapped value.
                foodConsumption = foodConsumption > MAX_HERO_FOOD_CONSUMPTION ? MAX_HERO_FOOD_CONSUMPTION : foodConsumption;
            }
        }
    }

    /**
     * Besides Hero, maxLevelAchieved accepts only RegularUnit. In the standard and arena variants
     * it throws IllegalArgumentException for any other value, including null.
     */
    public enum UnitType {
        RegularUnit, Hero,
    }

    public UnitType unitType; // regular unit or hero

    /**
     * Hero growth in calculatePromotionParameters covers Warrior, Burglar, Archer and Mage. Giant
     * and Support heroes get no increments at all.
     */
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

    /**
     * Each constant needs a case in initiateUnitDescriptions, which throws for any race it does
     * not list when the descriptions are unset.
     */
    public enum Race {
        Orc, Dwarf, Human, Undead, Elf, Gnoll, WildAnimal, GoblinsOgres, Harpy, HumansElfs, Werewolf, Cultist, Barbarian, Dinosaur, Medusa, Insect, Ent, LizardMan, Beast, Demon, Dragon, Naga, Elemental, Spider, Sphinx, AncientGod, Unique,
    }

    public Race race;

    /**
     * NearestUnits marks melee for the preferred line and gets the higher damage cap. AnyUnit caps
     * depend on the number of targets.
     */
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
     *
     * Non-static like PromotionCosts, so each instance is tied to its enclosing Unit.
     */
    public class UnitPermanentImprovements implements Cloneable, Serializable {
        /**
         * Fraction applied to both base attack damages. The two ints after it hold the rounded
         * points, rewritten on every refresh.
         */
        public float permanentDamageChange = 0;
        public int permanentDamageChangeAmountOne = 0;
        public int permanentDamageChangeAmountTwo = 0;
        /**
         * Flat value added to basePhysicalDamageResist before rounding and capping.
         */
        public float permanentPhysicalDamageResistChange = 0;
        /**
         * One flat value added to each of the five elemental base resists.
         */
        public float permanentMagicResistChange = 0;
        /**
         * Fraction of baseInitiative. 0.1 of 42 rounds to 4, which is stored in the int after it.
         */
        public float permanentInitiativeChange = 0;
        public int permanentInitiativeChangeAmount = 0;
        /**
         * Fraction of baseHitPoints. 0.1 of 120 gives 12, so the maximum becomes 132.
         */
        public float permanentHitPointChange = 0;
        public int permanentHitPointChangeAmount = 0;

        @Override
        public UnitPermanentImprovements clone() throws CloneNotSupportedException {
            // All fields are primitives, so the shallow copy has its own values.
            return (UnitPermanentImprovements) super.clone();
        }
    }

    public UnitPermanentImprovements permanentUnitImprovements; // set in the constructors


  /* Price grows with the sum of all passed levels; large units cost 1.5 times more */
  private void calculatePrice() {
    // A preset price is kept. Only a price of 0 is computed here.
    if (price == 0) {
      float sizeMultiplier;
      // Any size other than 1 is priced as large, at 1.5 times the base.
      if (size == 1) {
        sizeMultiplier = 1.0f;
      } else {
        sizeMultiplier = 1.5f;
      }

      float temporalPrice;

      if (level == 0) {
        temporalPrice = 50;
      } else if (level == 1) {
        temporalPrice = 100;
      } else {
        // For level 2 or more, the sum is 1 plus 1 through level-1: level 3 gives 1+1+2 = 4, so
        // 4*200+100 = 900, and level 4 gives 7, so 1500.
        int n = level - 1;
        int sumOfAllPassedLevels = 1;
        for (int i = 1; i <= n; i++) {
          sumOfAllPassedLevels = sumOfAllPassedLevels + i;
        }
        temporalPrice = sumOfAllPassedLevels * 200 + 100;
      }
      // Rounded after the size factor: a size 2 unit at level 1 costs 150, and at level 3 it costs
      // 1350.
      price = Math.round(temporalPrice * sizeMultiplier);
    }
  }

  /**
   * Reached from every refresh. It recomputes caps before refreshPermanentImprovementsImpact
   * clamps damage to them.
   */
  private void calculateUnitMaxDamage() {
    if (attackOne) {
      // Caps are recomputed only for enabled attacks. A disabled attack keeps its previous cap.
      attackOneMaxDamage = calculateMaxDamage(attackOneScope, attackOneNumberOfTargets);
    }
    if (attackTwo) {
      attackTwoMaxDamage = calculateMaxDamage(attackTwoScope, attackTwoNumberOfTargets);
    }
    // Each link is null-checked, so before global parameters or the variant exist the caps stay
    // unscaled.
    if (InconsolableTrial.instance.parametersGlobal != null 
        && InconsolableTrial.instance.parametersGlobal.gameVariant != null 
        && InconsolableTrial.instance.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.endlessGame) {
      attackOneMaxDamage = attackOneMaxDamage * ENDLESS_MODE_MAX_DAMAGE_MODIFIER;
      attackTwoMaxDamage = attackTwoMaxDamage * ENDLESS_MODE_MAX_DAMAGE_MODIFIER;
    }
  }

  /* Damage cap depends on unit size, attack scope and number of targets (1 or 6 for ranged scope) */
  private int calculateMaxDamage(Scope scope, int numberOfTargets) {
    // Every path either overwrites this starting value or throws before returning.
    int maxDamage = 300;

    if (size == 1) {
      // Small melee units get 350. Small ranged units get 300 against one target and 200 against
      // six.
      if (scope == Scope.NearestUnits) {
        maxDamage = 350;
      } else {
        switch (numberOfTargets) {
        case 1:
          maxDamage = 300;
          break;
        case 6:
          maxDamage = 200;
          break;
        default:
          // Only one or six targets are valid for AnyUnit scope, so any other count stops the
          // refresh with IllegalArgumentException.
          throw new IllegalArgumentException();
        }
      }
    } else {
      // Large units get 500 melee, and 400 or 300 for one or six targets.
      if (scope == Scope.NearestUnits) {
        maxDamage = 500;
      } else {
        switch (numberOfTargets) {
        case 1:
          maxDamage = 400;
          break;
        case 6:
          maxDamage = 300;
          break;
        default:
          throw new IllegalArgumentException();
        }
      }
    }

    return maxDamage;
  }

  private void calculatePromotionParameters() {
    // Heroes get fixed increments by class and race. Regular units get fractions of their own
    // starting stats.
    if (unitType == UnitType.Hero) {
      if (unitClass == UnitClass.Warrior) {
        // Human warriors also grow support one healing by 10, while other warrior races trade that
        // for more hit points and damage.
        if (race == Race.Human) {
          hitPointsPromotion = 40;
          attackOneDamagePromotion = 20;
          supportOneHealPromotion = 10;
        } else if (race == Race.Undead) {
          hitPointsPromotion = 50;
          attackOneDamagePromotion = 25;
        } else {
          hitPointsPromotion = 60;
          attackOneDamagePromotion = 30;
        }
      } else if (unitClass == UnitClass.Burglar) {
        hitPointsPromotion = 45;
        if (race == Race.Undead) {
          attackOneDamagePromotion = 30;
        } else if (race == Race.Dwarf || race == Race.Elf) {
          attackOneDamagePromotion = 15;
          attackTwoDamagePromotion = 15;
        } else {
          attackOneDamagePromotion = 25;
          poisonDamagePromotion = 5;
        }
      } else if (unitClass == UnitClass.Archer) {
        // Archers grow 30, 40 or 35 hit points and 25, 22 or 20 damage for Undead, Dwarf and other
        // races respectively.
        if (race == Race.Undead) {
          hitPointsPromotion = 30;
          attackOneDamagePromotion = 25;
        } else if (race == Race.Dwarf) {
          hitPointsPromotion = 40;
          attackOneDamagePromotion = 22;
        } else {
          hitPointsPromotion = 35;
          attackOneDamagePromotion = 20;
        }
      } else if (unitClass == UnitClass.Mage) {
        hitPointsPromotion = 25;
        attackOneDamagePromotion = 15;
      }
    } else {
      // Stat values grow by 15 percent and effect accuracies by 5 percent, each rounded up so that
      // small stats still grow by at least one point.
      double basePromotionCoefficient = 0.15;
      double effectPromotionCoefficient = 0.05;

      // A baseHitPoints of 90 gives ceil(13.5) = 14 extra hit points per promotion. A stat of 0
      // gives 0.
      hitPointsPromotion = (int)Math.ceil(baseHitPoints * basePromotionCoefficient);
      barrierPromotion = (int)Math.ceil(barrier * basePromotionCoefficient);
      regenerationPromotion = (int)Math.ceil(regeneration * basePromotionCoefficient);
      // Reads attackOneDamage, not baseAttackOneDamage. unitPromotion later adds the result to
      // baseAttackOneDamage.
      attackOneDamagePromotion = (int)Math.ceil(attackOneDamage * basePromotionCoefficient);
      
      // Rounds up at two decimals: a stun accuracy of 0.5 gives 0.5*0.05*100 = 2.5, which rounds
      // up to 3 and becomes 0.03 per promotion.
      stunAccuracyPromotion = (float)Math.ceil((stunAccuracy * effectPromotionCoefficient * 100)) / 100;
      petrificationAccuracyPromotion = (float)Math.ceil((petrificationAccuracy * effectPromotionCoefficient * 100)) / 100;
      
      poisonDamagePromotion = (int)Math.ceil(poisonDamage * basePromotionCoefficient);
      bleedingDamagePromotion = (int)Math.ceil(bleedingDamage * basePromotionCoefficient);
      bleedingDamageAmplifierPromotion = (int)Math.ceil(bleedingDamageAmplifier * basePromotionCoefficient);
      burningDamagePromotion = (int)Math.ceil(burningDamage * basePromotionCoefficient);
      // Like attack one, this scales attackTwoDamage as set by the subclass.
      attackTwoDamagePromotion = (int)Math.ceil(attackTwoDamage * basePromotionCoefficient);
      
      supportOneHealPromotion = (int)Math.ceil(supportOneHeal * basePromotionCoefficient);
      supportOneBarrierCreationPromotion = (int)Math.ceil(supportOneBarrierCreation * basePromotionCoefficient);
      supportTwoHealPromotion = (int)Math.ceil(supportTwoHeal * basePromotionCoefficient);
      supportTwoBarrierCreationPromotion = (int)Math.ceil(supportTwoBarrierCreation * basePromotionCoefficient);
    }
  }

  @Override
  public Unit clone() throws CloneNotSupportedException {
    // Object.clone shares every reference, including the transient pixmaps and sounds, so
    // disposing media through either unit releases them for both.
    Unit unit = (Unit)super.clone(); 
    // Gives the copy its own improvement values, so later permanent changes do not leak between
    // the two units.
    unit.permanentUnitImprovements = unit.permanentUnitImprovements.clone();
    unit.promotionCosts = unit.promotionCosts.clone();
    // The cloned costs still point at the source unit until this line, and would compute costs
    // from the wrong level and size without it.
    unit.promotionCosts.setParentUnit(unit);

    return unit;
  }
  
  protected void refreshCurrentParameters(boolean refreshHitPoints) {
    // Caps must be current before the next step clamps attack damage to them.
    calculateUnitMaxDamage();
    // Shifts current damage, resists and initiative by the change in their derived values, and
    // rescales currentHitPoints to the new maximum.
    refreshPermanentImprovementsImpact();
    
    // Passing false keeps damage taken. The previous step has already rescaled currentHitPoints,
    // so only true heals to full.
    if (refreshHitPoints) {
      currentHitPoints = hitPoints;
    }
    
    // A dead unit keeps its barrier value, which resurrect later restores through its own refresh.
    if (dead == false) {
      currentBarrier = barrier;
    }

    // These are overwritten, not shifted, so any battle change to regeneration, obscurity or
    // counter hits is discarded.
    currentRegeneration = regeneration;
    currentObscurityDuration = obscurityDuration;
    currentCounterAttackNumberOfHits = counterAttackNumberOfHits;

    currentPhysicalDamageBlock = physicalDamageBlock;
    currentFireBlock = fireBlock;
    currentAirBlock = airBlock; 
    currentEarthBlock = earthBlock;
    currentWaterBlock = waterBlock; 
    currentDeathBlock = deathBlock; 
    currentStunBlock = stunBlock; 
    currentPetrificationBlock = petrificationBlock; 
    currentFearBlock = fearBlock; 
    currentPoisonBlock = poisonBlock; 
    currentBleedingBlock = bleedingBlock; 
    currentBurningBlock = burningBlock;

    // Accuracy is overwritten with the base value rather than shifted the way damage is.
    currentAttackOneAccuracy = attackOneAccuracy;
    // The flag is only ever set here, never cleared, so a unit that once had accuracy 1.0 keeps
    // it.
    if (attackOneAccuracy == 1.0f) {
      attackOneNeverMisses = true;
    }

    currentAttackTwoAccuracy = attackTwoAccuracy;
    if (attackTwoAccuracy == 1.0f) {
      attackTwoNeverMisses = true;
    }

    // Runs last so the artifact fractions are taken of the freshly derived initiative and damage.
    refreshPartyArtifactEffects();
  }

  public void refreshPermanentImprovementsImpact() {
    // Recomputed from base each time: a change of 0.25 on base 40 gives 10 points.
    permanentUnitImprovements.permanentDamageChangeAmountOne = Math.round(permanentUnitImprovements.permanentDamageChange * baseAttackOneDamage); 
    permanentUnitImprovements.permanentDamageChangeAmountTwo = Math.round(permanentUnitImprovements.permanentDamageChange * baseAttackTwoDamage); 
    
    // The old values are needed to shift current damage by exactly the change in the derived
    // value.
    int attackOneDamageOld = attackOneDamage;
    int attackTwoDamageOld = attackTwoDamage;
    
    attackOneDamage = baseAttackOneDamage + permanentUnitImprovements.permanentDamageChangeAmountOne;
    // The cap applies to the sum, so improvements beyond it add nothing.
    if (attackOneDamage > attackOneMaxDamage) {
      attackOneDamage = attackOneMaxDamage;
    }
    attackTwoDamage = baseAttackTwoDamage + permanentUnitImprovements.permanentDamageChangeAmountTwo;
    if (attackTwoDamage > attackTwoMaxDamage) {
      attackTwoDamage = attackTwoMaxDamage;
    }
    
    // Keeps other bonuses: current 55 (old 45 plus a status of 10) becomes 60 when the derived
    // damage rises to 50.
    currentAttackOneDamage = currentAttackOneDamage - attackOneDamageOld + attackOneDamage;
    currentAttackTwoDamage = currentAttackTwoDamage - attackTwoDamageOld + attackTwoDamage;
    
    // Saved for the same delta step as damage, applied after rounding and capping below.
    float physicalDamageResistOld = physicalDamageResist;
    float fireResistOld = fireResist;
    float airResistOld = airResist;
    float earthResistOld = earthResist;
    float waterResistOld = waterResist;
    float deathResistOld = deathResist;
    
    physicalDamageResist = basePhysicalDamageResist + permanentUnitImprovements.permanentPhysicalDamageResistChange;
    // Rounds to two decimals before the cap, so 0.30 plus 0.25 is stored as 0.55.
    physicalDamageResist = (float)Math.round(physicalDamageResist * 100) / 100;
    if (physicalDamageResist > GameGlobalParameters.MAX_RESIST) {
      physicalDamageResist = GameGlobalParameters.MAX_RESIST;
    }
    fireResist = baseFireResist + permanentUnitImprovements.permanentMagicResistChange;
    fireResist = (float)Math.round(fireResist * 100) / 100;
    if (fireResist > GameGlobalParameters.MAX_RESIST) {
      fireResist = GameGlobalParameters.MAX_RESIST;
    }
    airResist = baseAirResist + permanentUnitImprovements.permanentMagicResistChange;
    airResist = (float)Math.round(airResist * 100) / 100;
    if (airResist > GameGlobalParameters.MAX_RESIST) {
      airResist = GameGlobalParameters.MAX_RESIST;
    }
    earthResist = baseEarthResist + permanentUnitImprovements.permanentMagicResistChange;
    earthResist = (float)Math.round(earthResist * 100) / 100;
    if (earthResist > GameGlobalParameters.MAX_RESIST) {
      earthResist = GameGlobalParameters.MAX_RESIST;
    }
    waterResist = baseWaterResist + permanentUnitImprovements.permanentMagicResistChange;
    waterResist = (float)Math.round(waterResist * 100) / 100;
    if (waterResist > GameGlobalParameters.MAX_RESIST) {
      waterResist = GameGlobalParameters.MAX_RESIST;
    }
    deathResist = baseDeathResist + permanentUnitImprovements.permanentMagicResistChange;
    deathResist = (float)Math.round(deathResist * 100) / 100;
    if (deathResist > GameGlobalParameters.MAX_RESIST) {
      deathResist = GameGlobalParameters.MAX_RESIST;
    }

    // Shifts each current resist by how much its derived value moved, keeping status, potion and
    // artifact offsets.
    currentPhysicalDamageResist = currentPhysicalDamageResist - physicalDamageResistOld + physicalDamageResist;
    currentFireResist = currentFireResist - fireResistOld + fireResist;
    currentAirResist = currentAirResist - airResistOld + airResist;
    currentEarthResist = currentEarthResist - earthResistOld + earthResist;
    currentWaterResist = currentWaterResist - waterResistOld + waterResist;
    currentDeathResist = currentDeathResist - deathResistOld + deathResist;

    // Initiative has no cap. A change of 0.2 on base 45 gives 9 points.
    permanentUnitImprovements.permanentInitiativeChangeAmount = Math.round(permanentUnitImprovements.permanentInitiativeChange * baseInitiative);

    int initiativeOld = initiative;
    
    initiative = baseInitiative + permanentUnitImprovements.permanentInitiativeChangeAmount;

    // Same delta rule as damage, so active initiative statuses survive the refresh.
    currentInitiative = currentInitiative - initiativeOld + initiative;
    
    // Hit points use the same fraction rule: 0.1 of base 120 gives 12 extra.
    permanentUnitImprovements.permanentHitPointChangeAmount = Math.round(permanentUnitImprovements.permanentHitPointChange * baseHitPoints);
    int newHitPoints = baseHitPoints + permanentUnitImprovements.permanentHitPointChangeAmount;
    // Before any maximum has been set, current hit points are scaled against baseHitPoints
    // instead.
    if (hitPoints == 0) {
      currentHitPoints = Math.round((float)currentHitPoints / baseHitPoints * newHitPoints);
    } else {
      // Keeps the same proportion: 30 of 60 becomes 40 when the new maximum is 80.
      currentHitPoints = Math.round((float)currentHitPoints / hitPoints * newHitPoints);
    }
    // Assigned last because the scaling above divides by the old value.
    hitPoints = newHitPoints;
  }

  /* Party artifact bonuses apply only to the player's and reserve units; others have them removed */
  public void refreshPartyArtifactEffects() {
    // Read each call, so party artifact changes take effect on the next refresh.
    ParametersArtifactInfluence artifactParameters = InconsolableTrial.instance.parametersArtifactInfluence;
    // Without artifact parameters every current value is left untouched, including any old
    // artifact offsets.
    if (artifactParameters != null) {
      // Only players and reserve units receive party artifact bonuses. Units of any other party
      // have their stored bonuses removed.
      if (party == Party.players || party == Party.reserve) {
        // Subtracts the old amount before adding the new one: with initiative 50 and a change of
        // 0.1, a stored 4 becomes 5, so current rises by 1.
        currentInitiative = currentInitiative - artifactInitiativeChangeAmount;
        artifactInitiativeChangeAmount = Math.round(artifactParameters.artifactPartyInitiativeChange * initiative);
        currentInitiative = currentInitiative + artifactInitiativeChangeAmount;

        currentAttackOneDamage = currentAttackOneDamage - artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage - artifactAttackTwoDamageChangeAmount;
        // Fractions of attackOneDamage and attackTwoDamage, so the bonuses do not compound with
        // statuses or potions.
        artifactAttackOneDamageChangeAmount = Math.round(artifactParameters.artifactPartyDamageChange * attackOneDamage);
        artifactAttackTwoDamageChangeAmount = Math.round(artifactParameters.artifactPartyDamageChange * attackTwoDamage);
        currentAttackOneDamage = currentAttackOneDamage + artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage + artifactAttackTwoDamageChangeAmount;

        currentPhysicalDamageResist = currentPhysicalDamageResist - artifactPhysicalDamageResistChange;
        artifactPhysicalDamageResistChange = artifactParameters.artifactPartyPhysicalDamageResistChange;
        currentPhysicalDamageResist = currentPhysicalDamageResist + artifactPhysicalDamageResistChange;
        // Rounds after the shift to keep two decimals on the current resist.
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100) / 100;

        // All five elemental resists share a single stored magic amount.
        currentFireResist = currentFireResist - artifactMagicDamageResistChange;
        currentAirResist = currentAirResist - artifactMagicDamageResistChange;
        currentEarthResist = currentEarthResist - artifactMagicDamageResistChange;
        currentWaterResist = currentWaterResist - artifactMagicDamageResistChange;
        currentDeathResist = currentDeathResist - artifactMagicDamageResistChange;
        artifactMagicDamageResistChange = artifactParameters.artifactPartyMagicDamageResistChange;
        currentFireResist = currentFireResist + artifactMagicDamageResistChange;
        currentFireResist = (float)Math.round(currentFireResist * 100) / 100;
        currentAirResist = currentAirResist + artifactMagicDamageResistChange;
        currentAirResist = (float)Math.round(currentAirResist * 100) / 100;
        currentEarthResist = currentEarthResist + artifactMagicDamageResistChange;
        currentEarthResist = (float)Math.round(currentEarthResist * 100) / 100;
        currentWaterResist = currentWaterResist + artifactMagicDamageResistChange;
        currentWaterResist = (float)Math.round(currentWaterResist * 100) / 100;
        currentDeathResist = currentDeathResist + artifactMagicDamageResistChange;
        currentDeathResist = (float)Math.round(currentDeathResist * 100) / 100;
      } else {
        // Undoes the stored amounts and stores zeros. Repeat calls then change nothing.
        currentInitiative = currentInitiative - artifactInitiativeChangeAmount;
        artifactInitiativeChangeAmount = 0;
        currentInitiative = currentInitiative + artifactInitiativeChangeAmount;

        currentAttackOneDamage = currentAttackOneDamage - artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage - artifactAttackTwoDamageChangeAmount;
        artifactAttackOneDamageChangeAmount = 0;
        artifactAttackTwoDamageChangeAmount = 0;
        currentAttackOneDamage = currentAttackOneDamage + artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage + artifactAttackTwoDamageChangeAmount;

        currentPhysicalDamageResist = currentPhysicalDamageResist - artifactPhysicalDamageResistChange;
        artifactPhysicalDamageResistChange = 0.0f;
        currentPhysicalDamageResist = currentPhysicalDamageResist + artifactPhysicalDamageResistChange;
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100) / 100;

        currentFireResist = currentFireResist - artifactMagicDamageResistChange;
        currentAirResist = currentAirResist - artifactMagicDamageResistChange;
        currentEarthResist = currentEarthResist - artifactMagicDamageResistChange;
        currentWaterResist = currentWaterResist - artifactMagicDamageResistChange;
        currentDeathResist = currentDeathResist - artifactMagicDamageResistChange;
        artifactMagicDamageResistChange = 0.0f;
        currentFireResist = currentFireResist + artifactMagicDamageResistChange;
        currentFireResist = (float)Math.round(currentFireResist * 100) / 100;
        currentAirResist = currentAirResist + artifactMagicDamageResistChange;
        currentAirResist = (float)Math.round(currentAirResist * 100) / 100;
        currentEarthResist = currentEarthResist + artifactMagicDamageResistChange;
        currentEarthResist = (float)Math.round(currentEarthResist * 100) / 100;
        currentWaterResist = currentWaterResist + artifactMagicDamageResistChange;
        currentWaterResist = (float)Math.round(currentWaterResist * 100) / 100;
        currentDeathResist = currentDeathResist + artifactMagicDamageResistChange;
        currentDeathResist = (float)Math.round(currentDeathResist * 100) / 100;
      }
    }
  }

    public void refreshTemporalImprovementsImpact(){
        // Does nothing unless a potion effect is active. Resist potion amounts are flat and are
        // not recomputed here.
        if(potionTemporalEffect){
            // The old amounts are removed first so the recomputed ones replace rather than stack.
            currentAttackOneDamage -= potionTemporalDamageIncreaseAmountOne;
            currentAttackTwoDamage -= potionTemporalDamageIncreaseAmountTwo;
            // Taken from attackOneDamage, so after a permanent change 0.2 of 50 gives 10 instead
            // of the earlier 0.2 of 40 = 8.
            potionTemporalDamageIncreaseAmountOne = Math.round(potionTemporalDamageIncrease*attackOneDamage);
            potionTemporalDamageIncreaseAmountTwo = Math.round(potionTemporalDamageIncrease*attackTwoDamage);
            currentAttackOneDamage += potionTemporalDamageIncreaseAmountOne;
            currentAttackTwoDamage += potionTemporalDamageIncreaseAmountTwo;

            currentInitiative -= potionTemporalInitiativeIncreaseAmount;
            // Initiative potion amount recomputed against the current derived initiative.
            potionTemporalInitiativeIncreaseAmount = Math.round(potionTemporalInitiativeIncrease*initiative);
            currentInitiative += potionTemporalInitiativeIncreaseAmount;
        }
    }

    public void subLevelPromotion(boolean setRandomCurrentExperienceAmount){
        // At the cap, no promotion happens. The random experience below is still assigned when
        // requested.
        if(!maxLevelAchieved()){
            // The threshold is checked after the increment: at level 0 a move to sub-level 38
            // still scales experience, and a move to 39 does not.
            subLevel++;
            if(subLevel <= getNextLevelExperienceIncreaseThreshold()){
                nextLevelExperience = (int)(nextLevelExperience*SUB_LEVEL_NEXT_LEVEL_PROMOTION_EXPERIENCE_INCREASE);
            }
            // Applies growth, food and a full refresh with the new sub-level.
            unitPromotion();
        }
        if(setRandomCurrentExperienceAmount){
            // Runs regardless of whether the promotion happened.
            setRandomCurrentExperienceAmount();
        }
    }

    public int getNextLevelExperienceIncreaseThreshold(){
        int threshold;
        // Levels outside 0 to 8 throw IllegalArgumentException, so sub-level promotion needs a
        // level in that range.
        switch (level){
            case 0:
                threshold = 38;
                break;
            case 1:
                threshold = 35;
                break;
            case 2:
                threshold = 25;
                break;
            case 3:
                threshold = 21;
                break;
            case 4:
                threshold = 19;
                break;
            case 5:
                threshold = 17;
                break;
            case 6:
                threshold = 16;
                break;
            case 7:
                threshold = 15;
                break;
            case 8:
                threshold = 5;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return threshold;
    }

    public void setRandomCurrentExperienceAmount(){
        // The range comes from nextLevelExperience; with a requirement of 120, the bounds passed
        // are 0 and 119.
        currentExperience = UtilityFunctions.intRandomBetween(0,nextLevelExperience-1);
    }

    public void heroLevelPromotion(){
        InconsolableTrial game = InconsolableTrial.instance;
        // A maxed hero is left unchanged, with no level, experience or party limit change.
        if(!maxLevelAchieved()){
            level++;
            // Levels 1 to 5 take fixed requirements, and later levels multiply the previous one:
            // level 6 gives 2400 * 1.2 = 2880.
            switch (level) {
                case 1:
                    nextLevelExperience = 120;
                    break;
                case 2:
                    nextLevelExperience = 500;
                    break;
                case 3:
                    nextLevelExperience = 1000;
                    break;
                case 4:
                    nextLevelExperience = 1600;
                    break;
                case 5:
                    nextLevelExperience = 2400;
                    break;
                default:
                    nextLevelExperience = (int) (nextLevelExperience * 1.2f);
                    break;
            }
            // Hero artifact effects are switched off around unitPromotion, so its refresh runs
            // with those effects removed, and they are switched on again afterwards.
            game.inventory.disableArtifactOnHeroEffects();
            unitPromotion();
            game.inventory.enableArtifactOnHeroEffects();
            // Each threshold raises party limits once per level reached. Only the first threshold
            // also asks the screens to set a race title.
            if(level == GameGlobalParameters.FIRST_PARTY_SIZE_PROMOTION_LEVEL_THRESHOLD){
                game.parametersParty.playersPartySizeLimit = 5;
                game.parametersParty.reservePartySizeLimit = 2;
                addLeadershipIncreaseMessage();
                game.parametersScreens.raceTitleNeedToBeSet = true;
            }else if(level == GameGlobalParameters.SECOND_PARTY_SIZE_PROMOTION_LEVEL_THRESHOLD) {
                game.parametersParty.playersPartySizeLimit = 6;
                game.parametersParty.reservePartySizeLimit = 3;
                addLeadershipIncreaseMessage();
            }
        }
    }

    private void addLeadershipIncreaseMessage(){
        // Adds an English and Russian pair to the event map messages.
        InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new Message("Your hero leadership ability was increased and now you can command a bigger army","Лидерские способности вашего героя увеличились, теперь вы можете командовать большим количеством войск"));
    }

    private void unitPromotion(){
        // Experience restarts at 0. subLevelPromotion may replace it with a random amount
        // afterwards.
        currentExperience = 0;
        // Growth goes into the base values. The following refresh turns them into derived and
        // current values.
        baseHitPoints += hitPointsPromotion;
        barrier += barrierPromotion;
        regeneration += regenerationPromotion;
        baseAttackOneDamage += attackOneDamagePromotion;
        //stun accuracy is capped at 0.6
        if(stunAccuracy < GameGlobalParameters.MAX_STUN_PROMOTION_ACCURACY){
            // Growth applies only while below the cap and is then clamped, so an accuracy already
            // at or above the cap is left unchanged.
            stunAccuracy += stunAccuracyPromotion;
            if(stunAccuracy > GameGlobalParameters.MAX_STUN_PROMOTION_ACCURACY){
                stunAccuracy = GameGlobalParameters.MAX_STUN_PROMOTION_ACCURACY;
            }
        }
        //petrification accuracy is capped at 0.4
        if(petrificationAccuracy < GameGlobalParameters.MAX_PETRIFICATION_PROMOTION_ACCURACY){
            // Same clamp rule as stun, against the petrification cap.
            petrificationAccuracy += petrificationAccuracyPromotion;
            if(petrificationAccuracy > GameGlobalParameters.MAX_PETRIFICATION_PROMOTION_ACCURACY){
                petrificationAccuracy = GameGlobalParameters.MAX_PETRIFICATION_PROMOTION_ACCURACY;
            }
        }
        poisonDamage += poisonDamagePromotion;
        bleedingDamage += bleedingDamagePromotion;
        bleedingDamageAmplifier += bleedingDamageAmplifierPromotion;
        burningDamage += burningDamagePromotion;
        baseAttackTwoDamage += attackTwoDamagePromotion;
        supportOneHeal += supportOneHealPromotion;
        supportOneBarrierCreation += supportOneBarrierCreationPromotion;
        supportTwoHeal += supportTwoHealPromotion;
        supportTwoBarrierCreation += supportTwoBarrierCreationPromotion;
        // Level or sub-level changed, so food is recomputed before the refresh.
        calculateFoodConsumption();
        // Promotion heals fully, because true sets currentHitPoints to the new maximum.
        refreshCurrentParameters(true);
        // Checked after the increments, so the notice appears on the promotion that reaches the
        // cap.
        if(maxLevelAchieved()){
            addMaxLevelNotificationIfNeeded();
        }
    }

    public boolean canGainExperience(){
        // Dead or fled units and maxed units gain no experience.
        return canFight() && !maxLevelAchieved();
    }

    public boolean maxLevelAchieved(){
        // Starts true, so any game variant not listed below counts as maxed.
        boolean maxLevel = true;
        switch (InconsolableTrial.instance.parametersGlobal.gameVariant){
            case standardGame: {
                // Trait checks come from Event, so caps rise as maps are reached.
                boolean thirdMapReached = Event.traitPresenceCheck(ParametersParty.Trait.thirdMapReached);
                boolean secondMapReached = Event.traitPresenceCheck(ParametersParty.Trait.secondMapReached);
                if(unitType == UnitType.Hero){
                    // Hero caps are 15 after the third map, 8 after the second and 4 before that.
                    if(thirdMapReached){
                        if(level < MAX_HERO_LEVEL_IN_NON_ENDLESS_MODES){
                            maxLevel = false;
                        }
                    }else if(secondMapReached){
                        if(level < 8){
                            maxLevel = false;
                        }
                    }else if(level < 4){
                        maxLevel = false;
                    }
                    break;
                }
                // Any unitType other than Hero or RegularUnit, including null, throws
                // IllegalArgumentException.
                if(unitType != UnitType.RegularUnit){
                    throw new IllegalArgumentException();
                }
                if(thirdMapReached){
                    // Past the third map, regular units cap at sub-level 15 at every level.
                    if(subLevel < MAX_UNIT_SUBLEVEL_IN_NON_ENDLESS_MODES){
                        maxLevel = false;
                    }
                    break;
                }
                if(secondMapReached){
                    // On the second map the cap falls with level: level 2 stops at sub-level 11,
                    // so 10 still allows a promotion.
                    switch (level){
                        case 0:
                        case 1:
                            if(subLevel < 15){
                                maxLevel = false;
                            }
                            break;
                        case 2:
                            if(subLevel < 11){
                                maxLevel = false;
                            }
                            break;
                        case 3:
                            if(subLevel < 8){
                                maxLevel = false;
                            }
                            break;
                        case 4:
                            if(subLevel < 5){
                                maxLevel = false;
                            }
                            break;
                        case 5:
                            if(subLevel < 4){
                                maxLevel = false;
                            }
                            break;
                        case 6:
                        case 7:
                        case 8:
                            if(subLevel < 3){
                                maxLevel = false;
                            }
                            break;
                        default:
                            // Levels outside 0 to 8 throw IllegalArgumentException here.
                            throw new IllegalArgumentException();
                    }
                    break;
                }
                //on the first map units of level 4 and higher are always at max level
                if(level < 4){
                    // Level 0 units reach sub-level 12, level 1 reach 8, level 2 reach 4 and level
                    // 3 reach 2.
                    switch (level){
                        case 0:
                            if(subLevel < 12){
                                maxLevel = false;
                            }
                            break;
                        case 1:
                            if(subLevel < 8){
                                maxLevel = false;
                            }
                            break;
                        case 2:
                            if(subLevel < 4){
                                maxLevel = false;
                            }
                            break;
                        case 3:
                            if(subLevel < 2){
                                maxLevel = false;
                            }
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                break;
            }
            case arena:
                // Arena uses the third map caps with no map checks.
                if(unitType == UnitType.Hero){
                    if(level < MAX_HERO_LEVEL_IN_NON_ENDLESS_MODES){
                        maxLevel = false;
                    }
                    break;
                }
                if(unitType != UnitType.RegularUnit){
                    throw new IllegalArgumentException();
                }
                if(subLevel < MAX_UNIT_SUBLEVEL_IN_NON_ENDLESS_MODES){
                    maxLevel = false;
                }
                break;
            case endlessGame:
                // Endless games never cap levels.
                maxLevel = false;
                break;
            default:
                break;
        }
        return maxLevel;
    }

    private void addMaxLevelNotificationIfNeeded(){
        boolean secondMapReached = Event.traitPresenceCheck(ParametersParty.Trait.secondMapReached);
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;
        // The first message is shown once and the second once after the second map. Both can fire
        // in a single call when neither was shown yet.
        if(!parametersScreens.firstEventMapMaxLevelNotificationShown){
            parametersScreens.firstEventMapMaxLevelNotificationShown = true;
            addMaxLevelNotification();
        }
        if(secondMapReached && !parametersScreens.secondEventMapMaxLevelNotificationShown){
            parametersScreens.secondEventMapMaxLevelNotificationShown = true;
            addMaxLevelNotification();
        }
    }

    /**
     * Adds a message pair to the event map messages. The flags in addMaxLevelNotificationIfNeeded
     * limit how often it runs.
     */
    private void addMaxLevelNotification(){
        InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new Message("Your warrior has reached the maximum allowed level on this map. You should think about moving to the next","\u0412\u0430\u0448 \u0432\u043e\u0438\u043d \u0434\u043e\u0441\u0442\u0438\u0433 \u043c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u043d\u043e \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0433\u043e \u0443\u0440\u043e\u0432\u043d\u044f \u043d\u0430 \u0434\u0430\u043d\u043d\u043e\u0439 \u043a\u0430\u0440\u0442\u0435. \u0412\u0430\u043c \u0441\u0442\u043e\u0438\u0442 \u0437\u0430\u0434\u0443\u043c\u0430\u0442\u044c\u0441\u044f \u043e \u043f\u0435\u0440\u0435\u043c\u0435\u0449\u0435\u043d\u0438\u0438 \u043d\u0430 \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0443\u044e"));
    }

    public boolean canFight(){
        // Fleeing units still count as able to fight. Only dead or fled units are excluded.
        return !dead && !fled;
    }

    public void removeStatusesAndTemporalEffects(){
        // Turn and flight flags are reset, so a unit cleared this way can rejoin a battle.
        waiting = false;
        defending = false;
        fleeing = false;
        fled = false;
        stunStatus = false;
        stunDurationLeft = 0;
        // Checked before the flag is cleared. The resist bonus is subtracted only when
        // petrification was active.
        if(petrificationStatus){
            currentPhysicalDamageResist -= PETRIFICATION_PHYSICAL_DEFENCE_INCREASE;
        }
        petrificationStatus = false;
        currentPetrificationChanceToBreak = 0.0f;
        fearStatus = false;
        fearDurationLeft = 0;
        poisonStatus = false;
        currentPoisonDamage = 0;
        poisonDurationLeft = 0;
        bleedingStatus = false;
        currentBleedingDamage = 0;
        currentBleedingDamageAmplifier = 0;
        bleedingDurationLeft = 0;
        burningStatus = false;
        currentBurningDamage = 0;
        burningDurationLeft = 0;

        // Each remove method adds back or subtracts its stored amount and zeroes it, so inactive
        // statuses contribute nothing.
        removeDamageReductionStatus();
        removeAccuracyReductionStatus();
        removeInitiativeReductionStatus();
        removePhysicalDamageResistReductionStatus();
        removeFireResistReductionStatus();
        removeAirResistReductionStatus();
        removeEarthResistReductionStatus();
        removeWaterResistReductionStatus();
        removeDeathResistReductionStatus();

        removeDamageIncreaseStatus();
        removeAccuracyIncreaseStatus();
        removeInitiativeIncreaseStatus();
        removePhysicalDamageResistIncreaseStatus();
        removeFireResistIncreaseStatus();
        removeAirResistIncreaseStatus();
        removeEarthResistIncreaseStatus();
        removeWaterResistIncreaseStatus();
        removeDeathResistIncreaseStatus();

        // Potion effects are stripped here as well as battle statuses.
        potionTemporalEffect = false;

        // Subtracts the stored points. The fractions are then zeroed, so
        // refreshTemporalImprovementsImpact has nothing to restore.
        currentAttackOneDamage -= potionTemporalDamageIncreaseAmountOne;
        currentAttackTwoDamage -= potionTemporalDamageIncreaseAmountTwo;
        potionTemporalDamageIncrease = 0.0f;
        potionTemporalDamageIncreaseAmountOne = 0;
        potionTemporalDamageIncreaseAmountTwo = 0;

        // Flat resist potion amounts are removed and each current resist is rounded back to two
        // decimals.
        currentPhysicalDamageResist -= potionTemporalPhysicalDamageResistIncrease;
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100)/100;
        potionTemporalPhysicalDamageResistIncrease = 0.0f;
        currentFireResist -= potionTemporalMagicResistIncrease;
        currentFireResist = (float)Math.round(currentFireResist * 100)/100;
        currentAirResist -= potionTemporalMagicResistIncrease;
        currentAirResist = (float)Math.round(currentAirResist * 100)/100;
        currentEarthResist -= potionTemporalMagicResistIncrease;
        currentEarthResist = (float)Math.round(currentEarthResist * 100)/100;
        currentWaterResist -= potionTemporalMagicResistIncrease;
        currentWaterResist = (float)Math.round(currentWaterResist * 100)/100;
        currentDeathResist -= potionTemporalMagicResistIncrease;
        currentDeathResist = (float)Math.round(currentDeathResist * 100)/100;
        potionTemporalMagicResistIncrease = 0.0f;
        // Removes the stored initiative potion points before zeroing both potion initiative
        // fields.
        currentInitiative -= potionTemporalInitiativeIncreaseAmount;
        potionTemporalInitiativeIncrease = 0.0f;
        potionTemporalInitiativeIncreaseAmount = 0;

        // Refreshes without healing, so damage taken is kept while derived and artifact values are
        // reapplied.
        refreshCurrentParameters(false);
    }

    public void removeDamageReductionStatus(){
        damageReductionStatus = false;
        // Adds back the exact points taken. With no active reduction, the stored amounts are 0 and
        // damage is unchanged.
        currentAttackOneDamage += currentDamageReductionAmountOne;
        currentAttackTwoDamage += currentDamageReductionAmountTwo;
        currentDamageReductionAmount = 0.0f;
        currentDamageReductionAmountOne = 0;
        currentDamageReductionAmountTwo = 0;
        damageReductionDurationLeft = 0;
    }

    public void removeAccuracyReductionStatus(){
        accuracyReductionStatus = false;
        // Restores accuracy by the flat amount, then rounds both accuracies to two decimals.
        currentAttackOneAccuracy += currentAccuracyReductionAmount;
        currentAttackTwoAccuracy += currentAccuracyReductionAmount;
        currentAttackOneAccuracy = (float)Math.round(currentAttackOneAccuracy * 100)/100;
        currentAttackTwoAccuracy = (float)Math.round(currentAttackTwoAccuracy * 100)/100;
        currentAccuracyReductionAmount = 0.0f;
        accuracyReductionDurationLeft = 0;
    }

    public void removeInitiativeReductionStatus(){
        initiativeReductionStatus = false;
        // Adds back the stored points rather than recomputing from the fraction, because
        // initiative may have changed since.
        currentInitiative += currentInitiativeReductionAmountInt;
        currentInitiativeReductionAmount = 0.0f;
        currentInitiativeReductionAmountInt = 0;
        initiativeReductionDurationLeft = 0;
    }

    public void removePhysicalDamageResistReductionStatus(){
        physicalDamageResistReductionStatus = false;
        // Adds the flat reduction back and rounds to two decimals.
        currentPhysicalDamageResist += currentPhysicalDamageResistReductionAmount;
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100)/100;
        currentPhysicalDamageResistReductionAmount = 0.0f;
        physicalDamageResistReductionDurationLeft = 0;
    }

    public void removeFireResistReductionStatus(){
        fireResistReductionStatus = false;
        // Same restore rule for fire, and the air, earth, water and death removals below follow it
        // too.
        currentFireResist += currentFireResistReductionAmount;
        currentFireResist = (float)Math.round(currentFireResist * 100)/100;
        currentFireResistReductionAmount = 0.0f;
        fireResistReductionDurationLeft = 0;
    }

    public void removeAirResistReductionStatus(){
        airResistReductionStatus = false;
        currentAirResist += currentAirResistReductionAmount;
        currentAirResist = (float)Math.round(currentAirResist * 100)/100;
        currentAirResistReductionAmount = 0.0f;
        airResistReductionDurationLeft = 0;
    }
	
	public void removeEarthResistReductionStatus(){
		earthResistReductionStatus = false;
		currentEarthResist += currentEarthResistReductionAmount;
		//Ensure correct rounding
		currentEarthResist = (float) Math.round(currentEarthResist * 100)/100;
		currentEarthResistReductionAmount = 0f;
		earthResistReductionDurationLeft = 0;
	}
	
	public void removeWaterResistReductionStatus(){
		waterResistReductionStatus = false;
		currentWaterResist += currentWaterResistReductionAmount;
		//Ensure correct rounding
		currentWaterResist = (float) Math.round(currentWaterResist * 100)/100;
		currentWaterResistReductionAmount = 0f;
		waterResistReductionDurationLeft = 0;
	}
	
	public void removeDeathResistReductionStatus(){
		deathResistReductionStatus = false;
		currentDeathResist += currentDeathResistReductionAmount;
		//Ensure correct rounding
		currentDeathResist = (float) Math.round(currentDeathResist * 100)/100;
		currentDeathResistReductionAmount = 0f;
		deathResistReductionDurationLeft = 0;
	}
	
	/*When the status is removed, just subtract the corresponding values*/
	public void removeDamageIncreaseStatus() {
		damageIncreaseStatus = false;	
		// Subtracts the stored points, so a refresh that changed attackOneDamage in between leaves
		// no stray points.
		currentAttackOneDamage -= currentDamageIncreaseAmountOne;
		currentAttackTwoDamage -= currentDamageIncreaseAmountTwo;
		currentDamageIncreaseAmountOne = 0;
		currentDamageIncreaseAmountTwo = 0;
		currentDamageIncreaseAmount = 0f;
		damageIncreaseDurationLeft = 0;
	}
	
	public void removeAccuracyIncreaseStatus() {
		accuracyIncreaseStatus = false;
		// Takes the flat bonus off both accuracies before rounding.
		currentAttackOneAccuracy -= currentAccuracyIncreaseAmount;
		currentAttackTwoAccuracy -= currentAccuracyIncreaseAmount;
		//Ensure correct rounding
		currentAttackOneAccuracy = (float) Math.round(currentAttackOneAccuracy * 100)/100;
		currentAttackTwoAccuracy = (float) Math.round(currentAttackTwoAccuracy * 100)/100;
		currentAccuracyIncreaseAmount = 0f;
		accuracyIncreaseDurationLeft = 0;
	}
	
	public void removeInitiativeIncreaseStatus() {
		initiativeIncreaseStatus = false;
		// Uses the stored integer, not the fraction.
		currentInitiative -= currentInitiativeIncreaseAmountInt;
		currentInitiativeIncreaseAmount = 0f;	
		currentInitiativeIncreaseAmountInt = 0;
		initiativeIncreaseDurationLeft = 0;
	}
	
	public void removePhysicalDamageResistIncreaseStatus(){
		physicalDamageResistIncreaseStatus = false;
		// Removes the flat resist bonus and rounds. The elemental increase removals below do the
		// same.
		currentPhysicalDamageResist -= currentPhysicalDamageResistIncreaseAmount;
		//Ensure correct rounding
		currentPhysicalDamageResist = (float) Math.round(currentPhysicalDamageResist * 100)/100;
		currentPhysicalDamageResistIncreaseAmount = 0f;
		physicalDamageResistIncreaseDurationLeft = 0;
	}
	
	public void removeFireResistIncreaseStatus(){
		fireResistIncreaseStatus = false;
		currentFireResist -= currentFireResistIncreaseAmount;
		//Ensure correct rounding
		currentFireResist = (float) Math.round(currentFireResist * 100)/100;
		currentFireResistIncreaseAmount = 0f;
		fireResistIncreaseDurationLeft = 0;
	}
	
	public void removeAirResistIncreaseStatus(){
		airResistIncreaseStatus = false;
		currentAirResist -= currentAirResistIncreaseAmount;
		//Ensure correct rounding
		currentAirResist = (float) Math.round(currentAirResist * 100)/100;
		currentAirResistIncreaseAmount = 0f;
		airResistIncreaseDurationLeft = 0;
	}
	
	public void removeEarthResistIncreaseStatus(){
		earthResistIncreaseStatus = false;
		currentEarthResist -= currentEarthResistIncreaseAmount;
		//Ensure correct rounding
		currentEarthResist = (float) Math.round(currentEarthResist * 100)/100;
		currentEarthResistIncreaseAmount = 0f;
		earthResistIncreaseDurationLeft = 0;
	}
	
	public void removeWaterResistIncreaseStatus(){
		waterResistIncreaseStatus = false;
		currentWaterResist -= currentWaterResistIncreaseAmount;
		//Ensure correct rounding
		currentWaterResist = (float) Math.round(currentWaterResist * 100)/100;
		currentWaterResistIncreaseAmount = 0f;
		waterResistIncreaseDurationLeft = 0;
	}
	
	public void removeDeathResistIncreaseStatus(){
		deathResistIncreaseStatus = false;
		currentDeathResist -= currentDeathResistIncreaseAmount;
		//Ensure correct rounding
		currentDeathResist = (float) Math.round(currentDeathResist * 100)/100;
		currentDeathResistIncreaseAmount = 0f;
		deathResistIncreaseDurationLeft = 0;
	}
	
	public void die(){
		// Hit points and the flag are set before statuses are cleared.
		currentHitPoints = 0;
		dead = true;
		// dead is already true, so the refresh inside keeps currentBarrier and leaves hit points
		// at 0.
		removeStatusesAndTemporalEffects();
	}
	
	public void resurrect(){
		// Only dead units are affected, so calling this on a living unit changes nothing.
		if (dead){
			currentHitPoints = 1;
			dead = false;
			// Refreshes after dead is cleared so the barrier is restored. Hit points stay at 1
			// because false skips healing.
			refreshCurrentParameters(false);
		}
	}
	
	
	/**
	 * Load the small images of the unit.
	 */
	public void loadSmallImages(){
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
		
		// The full portrait is decoded once and resized into the small variants, then released
		// below.
		AndroidPixmap bufferPixmap = g.newPixmap(portraitPath, Graphics.PixmapFormat.RGB565);
		// Sizes other than 1 and 2 leave both small portraits unchanged.
		if (size ==1){
			smallScreenPortrait = g.pixmapChangeSize(bufferPixmap, 149, 181);
			smallScreenPortraitReverse = g.flipPixmap(smallScreenPortrait, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
		} else if (size == 2){
			smallScreenPortrait = g.pixmapChangeSize(bufferPixmap, 337, 180);
			smallScreenPortraitReverse = g.flipPixmap(smallScreenPortrait, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
		}
		// The decoded buffer is released on every path, since only the resized copies are kept.
		bufferPixmap.dispose();
	}
	
	/**
	 * Deletes the small images of the unit.
	 */
	public void disposeSmallImages(){
		// Null checks let this run before any load or after a failed one.
		if (smallScreenPortrait != null) smallScreenPortrait.dispose(); 
		if (smallScreenPortraitReverse != null) smallScreenPortraitReverse.dispose(); 
	}
	
	/**
	 * Load the big image of the unit.
	 */
	public void loadUnitScreenPortrait(){
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
		// The field is reassigned without disposing an earlier pixmap, so that pixmap must be
		// disposed first to be released.
		unitScreenPortrait = g.newPixmap(portraitPath, Graphics.PixmapFormat.RGB565);
	}
	
	/**
	 * Deletes the big image of the unit.
	 */
	public void disposeUnitScreenPortrait(){
		// Dereferences without a null check, so loadUnitScreenPortrait must have run.
		unitScreenPortrait.dispose();
	}
	
	/**
	 * Load the image of the unit for the character promotion screen.
	 */
	public void loadPromotionScreenPortrait(){
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
		// Like the small images, only the resized copy is kept.
		AndroidPixmap bufferPixmap = g.newPixmap(portraitPath, Graphics.PixmapFormat.RGB565);
		if (size ==1){
			promotionScreenPortrait = g.pixmapChangeSize(bufferPixmap, 364, 449);
		} else if (size == 2){
			promotionScreenPortrait = g.pixmapChangeSize(bufferPixmap, 570, 287);
		}
		bufferPixmap.dispose();
	}
	
	/**
	 * Deletes the image of the unit for the character promotion screen.
	 */
	public void disposePromotionScreenPortrait(){
		// No null check, so loadPromotionScreenPortrait must have run first.
		promotionScreenPortrait.dispose();
	}
	
	/**
	 * Load the unit action images.
	 */
	public void loadActionImages(){		
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
		AndroidPixmap bufferPixmap;
		// All four actions share the same placeholder image.
		String defaultAttackOneImagePath = "unitActions/noActionFound.png";
		String defaultAttackTwoImagePath = "unitActions/noActionFound.png";
		String defaultSupportOneImagePath = "unitActions/noActionFound.png";
		String defaultSupportTwoImagePath = "unitActions/noActionFound.png";
		
		//Attack One
		if (attackOne){
			//Try to load the image. If it fails, load the default image
			try{
				// Scaled on load to 435x435. A RuntimeException from a missing or unreadable path
				// falls through to the placeholder.
				bufferPixmap = g.newScaledPixmap(attackOneImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
			} catch (RuntimeException e){
				// The placeholder load is outside any try, so a failure here propagates to the
				// caller.
				bufferPixmap = g.newScaledPixmap(defaultAttackOneImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
				Log.d("log", "No image found " + attackOneImagePath);
			}
			//Flip if it is not a player unit
			if (party == Party.players){
				// Player units keep the scaled buffer itself as their image.
				attackOneImage = bufferPixmap;	
			}else{
				attackOneImage = g.flipPixmap(bufferPixmap, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
				// The mirrored pixmap is a separate object, so the unmirrored buffer is released.
				bufferPixmap.dispose();
			}					
		}
		
		//Attack Two
		if (attackTwo) {
			try{
				// Same load, fallback and mirroring as attack one, for the second attack.
				bufferPixmap = g.newScaledPixmap(attackTwoImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
			} catch (RuntimeException e) {
				bufferPixmap = g.newScaledPixmap(defaultAttackTwoImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
				Log.d("log", "No image found " + attackTwoImagePath);
			}
			//Flip if it is not a player unit
			if (party == Party.players){
				attackTwoImage = bufferPixmap;
			}else{
				attackTwoImage = g.flipPixmap(bufferPixmap, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
				bufferPixmap.dispose();
			}
		}
		
		//Support One
		if (supportOne){
			try {
				// Support one follows the same path, logging under a different tag.
				bufferPixmap = g.newScaledPixmap(supportOneImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
			} catch (RuntimeException e) {
				bufferPixmap = g.newScaledPixmap(defaultSupportOneImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
				Log.d("test", "No image found " + supportOneImagePath);
			}
			//Flip if it is not a player unit
			if (party == Party.players){
				supportOneImage = bufferPixmap;
			}else{
				supportOneImage = g.flipPixmap(bufferPixmap, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
				bufferPixmap.dispose();
			}
		}
		
		//Support Two
		if (supportTwo){
			try{
				// Support two follows the same path as support one.
				bufferPixmap = g.newScaledPixmap(supportTwoImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
			} catch (RuntimeException e) {
				bufferPixmap = g.newScaledPixmap(defaultSupportTwoImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
				Log.d("test", "No image found " + supportTwoImagePath);
			}
			//Flip if it is not a player unit
			if (party == Party.players){
				supportTwoImage = bufferPixmap;
			}else{
				supportTwoImage = g.flipPixmap(bufferPixmap, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
				bufferPixmap.dispose();
			}
		}		
	}
		
	/**
	 * Delete the unit action images.
	 */
	public void disposeActionImages(){
		// Null checks skip actions that were never loaded.
		if (attackOneImage != null) attackOneImage.dispose();
		if (attackTwoImage != null) attackTwoImage.dispose();
		if (supportOneImage != null) supportOneImage.dispose();
		if (supportTwoImage != null) supportTwoImage.dispose();		
	}
	
	/**
	 * Load the unit sounds.
	 */
	public void loadSounds(){
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidAudio a = game.getAudio();		
		// Every sound falls back to the same silent clip.
		String defaultAttackOneSoundPath = "sounds/system/silence.mp3";
		String defaultAttackOneHitPath = "sounds/system/silence.mp3";
		String defaultAttackTwoSoundPath = "sounds/system/silence.mp3";
		String defaultAttackTwoHitPath = "sounds/system/silence.mp3";
		String defaultSupportOneSoundPath = "sounds/system/silence.mp3";
		String defaultSupportOneHitPath = "sounds/system/silence.mp3";
		String defaultSupportTwoSoundPath = "sounds/system/silence.mp3";
		String defaultSupportTwoHitPath = "sounds/system/silence.mp3";
		String defaultGroanPath = "sounds/system/silence.mp3";
		
		// Groan sound
		try{
			// The groan is loaded on every call, overwriting any earlier reference.
			groan = a.newSound(groanPath);
		} catch (RuntimeException e) {
			groan = a.newSound(defaultGroanPath);
			Log.d("log", "No sound found " + groanPath);
		}
		// Attack one
		if (attackOne){
			//Sound
			if (!(attackOneSound != null)) {
				try{
					// Reached only when the field is null, so deserialized units get their sounds
					// back while loaded ones are kept.
					attackOneSound = a.newSound(attackOneSoundPath);
				} catch (RuntimeException e) {
					attackOneSound = a.newSound(defaultAttackOneSoundPath);
					Log.d("log", "No sound found " + attackOneSoundPath);
				}
			}
			// Hit
			if (!(attackOneHit != null)) {
				try{
					// The hit sound is handled separately, so one missing file does not affect the
					// other.
					attackOneHit = a.newSound(attackOneHitPath);
				} catch (RuntimeException e) {
					attackOneHit = a.newSound(defaultAttackOneHitPath);
					Log.d("log", "No sound found " + attackOneHitPath);
				}
			}
		}
		//Attack Two
		if (attackTwo){
			//Sound
			if (!(attackTwoSound != null)) {
				try {
					// Attack two, support one and support two repeat the null check and fallback.
					attackTwoSound = a.newSound(attackTwoSoundPath);
				} catch (RuntimeException e) {
					attackTwoSound = a.newSound(defaultAttackTwoSoundPath);
					Log.d("log", "No sound found " + attackTwoSoundPath);
				}
			}
			// Hit
			if (!(attackTwoHit != null)) {
				try{
					attackTwoHit = a.newSound(attackTwoHitPath);
				} catch (RuntimeException e) {
					attackTwoHit = a.newSound(defaultAttackTwoHitPath);
					Log.d("log", "No sound found " + attackTwoHitPath);
				}
			}
		}
		//Support One
		if (supportOne){
			//Sound
			if (!(supportOneSound != null)) {
				try {
					supportOneSound = a.newSound(supportOneSoundPath);
				} catch (RuntimeException e) {
					supportOneSound = a.newSound(defaultSupportOneSoundPath);
					Log.d("log", "No sound found " + supportOneSoundPath);
				}
			}
			// Hit
			if (!(supportOneHit != null)) {
				try {
					supportOneHit = a.newSound(supportOneHitPath);
				} catch (RuntimeException e) {
					supportOneHit = a.newSound(defaultSupportOneHitPath);
					Log.d("log", "No sound found " + supportOneHitPath);
				}
			}
		}
		//Support Two
		if (supportTwo){
			//Sound
			if (!(supportTwoSound != null)) {
				try{
					supportTwoSound = a.newSound(supportTwoSoundPath);
				} catch (RuntimeException e) {
					supportTwoSound = a.newSound(defaultSupportTwoSoundPath);
					Log.d("log", "No sound found " + supportTwoSoundPath);
				}
			}
			// Hit
			if (!(supportTwoHit != null)) {
				try {
					supportTwoHit = a.newSound(supportTwoHitPath);
				} catch (RuntimeException e) {
					supportTwoHit = a.newSound(defaultSupportTwoHitPath);
					Log.d("log", "No sound found " + supportTwoHitPath);
				}
			}
		}
	}
	
	/**
	 * Deletes every image and sound used by the unit.
	 */
	public void fullDispose(){
		// Images are null-checked individually because each is loaded by a separate method.
		if (unitScreenPortrait != null) unitScreenPortrait.dispose();
		if (promotionScreenPortrait != null) promotionScreenPortrait.dispose();
		if (smallScreenPortrait != null) smallScreenPortrait.dispose();
		if (smallScreenPortraitReverse != null) smallScreenPortraitReverse.dispose();
		if (attackOneImage != null) attackOneImage.dispose();
		if (attackTwoImage != null) attackTwoImage.dispose();
		if (supportOneImage != null) supportOneImage.dispose();
		if (supportTwoImage != null) supportTwoImage.dispose();
		InconsolableTrial game = InconsolableTrial.instance;
		// Sounds are handed to the audio object as they are, including null ones.
		game.getAudio().disposeSound(groan);
		game.getAudio().disposeSound(attackOneSound);
		game.getAudio().disposeSound(attackTwoSound);
		game.getAudio().disposeSound(supportOneSound);
		game.getAudio().disposeSound(supportTwoSound);
		game.getAudio().disposeSound(attackOneHit);
		game.getAudio().disposeSound(attackTwoHit);
		game.getAudio().disposeSound(supportOneHit);
		game.getAudio().disposeSound(supportTwoHit);
	}
	
	public void addDamageIncreaseStatus(int damageIncreaseDuration, float damageIncreaseAmount) {
		damageIncreaseStatus = true;
		// Only the latest fraction and duration are kept, so a second cast replaces the first
		// rather than stacking.
		currentDamageIncreaseAmount = damageIncreaseAmount;
		damageIncreaseDurationLeft = damageIncreaseDuration;
		//Subtract previous bonuses so a new status replaces the old one.
		currentAttackOneDamage -= currentDamageIncreaseAmountOne;
		// Old points are removed first: with damage 60, a 0.2 bonus gives 12, and a later 0.1
		// removes 12 and adds 6.
		currentAttackTwoDamage -= currentDamageIncreaseAmountTwo;
		
		// Based on attackOneDamage rather than current damage, so the bonus does not compound with
		// reductions, potions or artifacts.
		currentDamageIncreaseAmountOne = Math.round(currentDamageIncreaseAmount * attackOneDamage);
		currentDamageIncreaseAmountTwo = Math.round(currentDamageIncreaseAmount * attackTwoDamage);		
		//Add current bonuses.
		currentAttackOneDamage += currentDamageIncreaseAmountOne;
		currentAttackTwoDamage += currentDamageIncreaseAmountTwo;
	}

    public void addAccuracyIncreaseStatus(int accuracyIncreaseDuration, float accuracyIncreaseAmount)
    {
        accuracyIncreaseStatus = true;
        // Removes the previous flat bonus so the new one replaces it: 0.8 with 0.1 active becomes
        // 0.7, then 0.85 with 0.15.
        currentAttackOneAccuracy = currentAttackOneAccuracy - currentAccuracyIncreaseAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy - currentAccuracyIncreaseAmount;
        currentAccuracyIncreaseAmount = accuracyIncreaseAmount;
        accuracyIncreaseDurationLeft =accuracyIncreaseDuration;
        currentAttackOneAccuracy = currentAttackOneAccuracy + currentAccuracyIncreaseAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy + currentAccuracyIncreaseAmount;
        // Rounds both accuracies to two decimals after the change.
        currentAttackOneAccuracy = Math.round(currentAttackOneAccuracy*100)/(float)100;
        currentAttackTwoAccuracy = Math.round(currentAttackTwoAccuracy*100)/(float)100;
    }

    public void addInitiativeIncreaseStatus(int iniativeIncreaseDuration, float iniativeIncreaseAmount)
    {
        initiativeIncreaseStatus = true;
        currentInitiativeIncreaseAmount = iniativeIncreaseAmount;
        initiativeIncreaseDurationLeft = iniativeIncreaseDuration;
        // Replacement rule as for damage, based on initiative, not currentInitiative.
        currentInitiative = currentInitiative - currentInitiativeIncreaseAmountInt;
        // 0.25 of an initiative of 40 gives 10 points.
        currentInitiativeIncreaseAmountInt = Math.round(currentInitiativeIncreaseAmount * initiative);
        currentInitiative = currentInitiative + currentInitiativeIncreaseAmountInt;
    }

    public void addPhysicalDamageResistIncreaseStatus(int physicalDamageResistIncreaseDuration, float physicalDamageResistIncreaseAmount)
    {
        physicalDamageResistIncreaseStatus = true;
        // Flat resist bonus, replacing any previous one, then rounded to two decimals.
        currentPhysicalDamageResist = currentPhysicalDamageResist - currentPhysicalDamageResistIncreaseAmount;
        currentPhysicalDamageResistIncreaseAmount = physicalDamageResistIncreaseAmount;
        physicalDamageResistIncreaseDurationLeft = physicalDamageResistIncreaseDuration;
        currentPhysicalDamageResist = currentPhysicalDamageResist + currentPhysicalDamageResistIncreaseAmount;
        currentPhysicalDamageResist =  Math.round(currentPhysicalDamageResist*100)/(float)100;
    }

    public void addFireResistIncreaseStatus(int fireResistIncreaseDuration, float fireResistIncreaseAmount)
    {
        fireResistIncreaseStatus = true;
        // Fire, air, earth, water and death increases use the same flat replace and round steps.
        currentFireResist = currentFireResist - currentFireResistIncreaseAmount;
        currentFireResistIncreaseAmount = fireResistIncreaseAmount;
        fireResistIncreaseDurationLeft = fireResistIncreaseDuration;
        currentFireResist = currentFireResist + currentFireResistIncreaseAmount;
        currentFireResist =  Math.round(currentFireResist*100)/(float)100;
    }

    public void addAirResistIncreaseStatus(int airResistIncreaseDuration, float airResistIncreaseAmount)
    {
        airResistIncreaseStatus = true;
        currentAirResist = currentAirResist - currentAirResistIncreaseAmount;
        currentAirResistIncreaseAmount = airResistIncreaseAmount;
        airResistIncreaseDurationLeft = airResistIncreaseDuration;
        currentAirResist = currentAirResist + currentAirResistIncreaseAmount;
        currentAirResist =  Math.round(currentAirResist*100)/(float)100;
    }

    public void addEarthResistIncreaseStatus(int earthResistIncreaseDuration, float earthResistIncreaseAmount)
    {
        earthResistIncreaseStatus = true;
        currentEarthResist = currentEarthResist - currentEarthResistIncreaseAmount;
        currentEarthResistIncreaseAmount = earthResistIncreaseAmount;
        earthResistIncreaseDurationLeft = earthResistIncreaseDuration;
        currentEarthResist = currentEarthResist + currentEarthResistIncreaseAmount;
        currentEarthResist = Math.round(currentEarthResist*100)/(float)100;
    }

    public void addWaterResistIncreaseStatus(int waterResistIncreaseDuration, float waterResistIncreaseAmount)
    {
        waterResistIncreaseStatus = true;
        currentWaterResist = currentWaterResist - currentWaterResistIncreaseAmount;
        currentWaterResistIncreaseAmount = waterResistIncreaseAmount;
        waterResistIncreaseDurationLeft = waterResistIncreaseDuration;
        currentWaterResist = currentWaterResist + currentWaterResistIncreaseAmount;
        currentWaterResist = Math.round(currentWaterResist*100)/(float)100;
    }

    public void addDeathResistIncreaseStatus(int deathResistIncreaseDuration, float deathResistIncreaseAmount)
    {
        deathResistIncreaseStatus = true;
        currentDeathResist = currentDeathResist - currentDeathResistIncreaseAmount;
        currentDeathResistIncreaseAmount = deathResistIncreaseAmount;
        deathResistIncreaseDurationLeft = deathResistIncreaseDuration;
        currentDeathResist = currentDeathResist + currentDeathResistIncreaseAmount;
        currentDeathResist = Math.round(currentDeathResist*100)/(float)100;
    }

    public void addDamageReductionStatus(int damageReductionDuration, float damageReductionAmount)
    {
        damageReductionStatus = true;
        currentDamageReductionAmount = damageReductionAmount;
        damageReductionDurationLeft = damageReductionDuration;
        // Adds back any earlier reduction before the new one is computed, so a second reduction
        // replaces the first.
        currentAttackOneDamage = currentAttackOneDamage + currentDamageReductionAmountOne;
        currentAttackTwoDamage = currentAttackTwoDamage + currentDamageReductionAmountTwo;
        // With attackOneDamage 60 and a reduction of 0.25, 15 points are taken off current damage.
        currentDamageReductionAmountOne = Math.round(currentDamageReductionAmount * attackOneDamage);
        currentDamageReductionAmountTwo = Math.round(currentDamageReductionAmount * attackTwoDamage);
        currentAttackOneDamage = currentAttackOneDamage - currentDamageReductionAmountOne;
        currentAttackTwoDamage = currentAttackTwoDamage - currentDamageReductionAmountTwo;
    }

    public void addAccuracyReductionStatus(int accuracyReductionDuration, float accuracyReductionAmount)
    {
        accuracyReductionStatus = true;
        // Restores the earlier flat reduction first, then subtracts the new one.
        currentAttackOneAccuracy = currentAttackOneAccuracy + currentAccuracyReductionAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy + currentAccuracyReductionAmount;
        currentAccuracyReductionAmount = accuracyReductionAmount;
        accuracyReductionDurationLeft = accuracyReductionDuration;
        currentAttackOneAccuracy = currentAttackOneAccuracy - currentAccuracyReductionAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy - currentAccuracyReductionAmount;
        currentAttackOneAccuracy = Math.round(currentAttackOneAccuracy*100)/(float)100;
        currentAttackTwoAccuracy = Math.round(currentAttackTwoAccuracy*100)/(float)100;
    }

    public void addInitiativeReductionStatus(int initiativeReductionDuration, float initiativeReductionAmount)
    {
        initiativeReductionStatus = true;
        currentInitiativeReductionAmount = initiativeReductionAmount;
        initiativeReductionDurationLeft = initiativeReductionDuration;
        currentInitiative = currentInitiative + currentInitiativeReductionAmountInt;
        // 0.25 of an initiative of 40 takes 10 points off currentInitiative.
        currentInitiativeReductionAmountInt = Math.round(currentInitiativeReductionAmount * initiative);
        currentInitiative = currentInitiative - currentInitiativeReductionAmountInt;
    }

    public void addPhysicalDamageResistReductionStatus(int physicalDamageResistReductionDuration, float physicalDamageResistReductionAmount)
    {
        physicalDamageResistReductionStatus = true;
        // Flat resist reduction, replacing any earlier one, then rounded to two decimals. The
        // elemental ones below match.
        currentPhysicalDamageResist = currentPhysicalDamageResist + currentPhysicalDamageResistReductionAmount;
        currentPhysicalDamageResistReductionAmount = physicalDamageResistReductionAmount;
        physicalDamageResistReductionDurationLeft = physicalDamageResistReductionDuration;
        currentPhysicalDamageResist = currentPhysicalDamageResist - currentPhysicalDamageResistReductionAmount;
        currentPhysicalDamageResist = Math.round(currentPhysicalDamageResist*100)/(float)100;
    }

    public void addFireResistReductionStatus(int fireResistReductionDuration, float fireResistReductionAmount)
    {
        fireResistReductionStatus = true;
        currentFireResist = currentFireResist + currentFireResistReductionAmount;
        currentFireResistReductionAmount = fireResistReductionAmount;
        fireResistReductionDurationLeft = fireResistReductionDuration;
        currentFireResist = currentFireResist - currentFireResistReductionAmount;
        currentFireResist = Math.round(currentFireResist*100)/(float)100;
    }

    public void addAirResistReductionStatus(int airResistReductionDuration, float airResistReductionAmount)
    {
        airResistReductionStatus = true;
        currentAirResist = currentAirResist + currentAirResistReductionAmount;
        currentAirResistReductionAmount = airResistReductionAmount;
        airResistReductionDurationLeft = airResistReductionDuration;
        currentAirResist = currentAirResist - currentAirResistReductionAmount;
        currentAirResist = Math.round(currentAirResist*100)/(float)100;
    }

    public void addEarthResistReductionStatus(int earthResistReductionDuration, float earthResistReductionAmount)
    {
        earthResistReductionStatus = true;
        currentEarthResist = currentEarthResist + currentEarthResistReductionAmount;
        currentEarthResistReductionAmount = earthResistReductionAmount;
        earthResistReductionDurationLeft = earthResistReductionDuration;
        currentEarthResist = currentEarthResist - currentEarthResistReductionAmount;
        currentEarthResist = Math.round(currentEarthResist*100)/(float)100;
    }

    public void addWaterResistReductionStatus(int waterResistReductionDuration, float waterResistReductionAmount)
    {
        waterResistReductionStatus = true;
        currentWaterResist = currentWaterResist + currentWaterResistReductionAmount;
        currentWaterResistReductionAmount = waterResistReductionAmount;
        waterResistReductionDurationLeft = waterResistReductionDuration;
        currentWaterResist = currentWaterResist - currentWaterResistReductionAmount;
        currentWaterResist = Math.round(currentWaterResist*100)/(float)100;
    }

    public void addDeathResistReductionStatus(int deathResistReductionDuration, float deathResistReductionAmount)
    {
        deathResistReductionStatus = true;
        currentDeathResist = currentDeathResist + currentDeathResistReductionAmount;
        currentDeathResistReductionAmount = deathResistReductionAmount;
        deathResistReductionDurationLeft = deathResistReductionDuration;
        currentDeathResist = currentDeathResist - currentDeathResistReductionAmount;
        currentDeathResist = Math.round(currentDeathResist*100)/(float)100;
    }

    public void recoverHitPoints(float recoveryRate)
    {
        // Healing is a fraction of the maximum: 0.25 of 80 gives 20, and a unit at 70 is clamped
        // to 80.
        int healHitPoints = (int)Math.round(hitPoints * recoveryRate);
        currentHitPoints = currentHitPoints + healHitPoints;
        if(currentHitPoints > hitPoints)
        {
            currentHitPoints = hitPoints;
        }
        else if(currentHitPoints < 1)
        {
            // The lower bound of 1 means a negative rate cannot kill.
            currentHitPoints = 1;
        }
    }

    public void loseHitPointsByStarving(float loseHitPointsRate)
    {
        // 0.1 of a maximum of 80 removes 8. A unit at 5 is held at 1, so starving never kills.
        int healHitPoints = (int)Math.round(hitPoints * loseHitPointsRate);
        currentHitPoints = currentHitPoints - healHitPoints;
        if(currentHitPoints > hitPoints)
        {
            currentHitPoints = hitPoints;
        }
        else if(currentHitPoints < 1)
        {
            currentHitPoints = 1;
        }
    }

    public void regenerate()
    {
        // Adds the current regeneration. Only the upper bound is applied here.
        currentHitPoints = currentHitPoints + currentRegeneration;
        if(currentHitPoints > hitPoints)
        {
            currentHitPoints = hitPoints;
        }
    }

    public void addStunStatus (int statusDurationInRounds)
    {
        // A shorter stun is ignored: with 2 rounds left, a 1 round stun changes nothing, while an
        // equal or longer one replaces the duration.
        if(statusDurationInRounds >= stunDurationLeft)
        {
            stunStatus = true;
            stunDurationLeft = statusDurationInRounds;
        }
    }

    /**
     * Keys for getStatusDescription. Each constant pairs with one status flag.
     */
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
        deathResistReduction,

    }


    // Returns an empty string when the given status is not active on this unit.
    public String getStatusDescription(Status status, boolean isOwnUnit) {

        String noNameEN;
        String noNameRUNameNominativeCase;
        String noNameRUNameGenitiveCase;
        
    	// Own units show their names. Other units get a generic label in both languages.
    	if (isOwnUnit) {
    		noNameEN = nameEN;
	        noNameRUNameNominativeCase = nameRU;
	        // Own units use nameRU for both grammatical forms.
	        noNameRUNameGenitiveCase = nameRU;
    	} else {
    		noNameEN = "Unit";
            noNameRUNameNominativeCase = "Юнит";
            noNameRUNameGenitiveCase = "юнита";
    	}


        // Returns the text for the requested status only when its flag is active, checking
        // statuses in a fixed order and using the current language.
        String result = status == Status.stun && stunStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is stunned." + " Duration " + stunDurationLeft + " " + UtilityFunctions.roundRightForm(
                                stunDurationLeft)
                        :
                        noNameRUNameNominativeCase + " оглушен." + " Продолительность " + stunDurationLeft
                                + " " + UtilityFunctions.roundRightForm(stunDurationLeft)
                : status == Status.petrification && petrificationStatus ?

                (GameSettings.languageEn ?
                        noNameEN + " is petrified." + " Chance to remove petrification "
                                + UtilityFunctions.getPercentParameterString(
                                currentPetrificationChanceToBreak) +
                                ". Physical defence increased by "
                                + UtilityFunctions.getPercentParameterString(PETRIFICATION_PHYSICAL_DEFENCE_INCREASE)
                        :
                        noNameRUNameNominativeCase + " окаменен." + " Шанс снять окаменение "
                                + UtilityFunctions.getPercentParameterString(
                                currentPetrificationChanceToBreak) +
                                ". Физическая защита увеличена на "
                                + UtilityFunctions.getPercentParameterString(PETRIFICATION_PHYSICAL_DEFENCE_INCREASE))

                : status == Status.fear && fearStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is frightened." + " Duration " + fearDurationLeft
                                + " " + UtilityFunctions.roundRightForm(
                                fearDurationLeft)
                        :
                        noNameRUNameNominativeCase + " напуган." + " Продолительность "
                                + fearDurationLeft
                                + " "
                                + UtilityFunctions.roundRightForm(
                                fearDurationLeft)
                : status == Status.poison && poisonStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is poisoned." + " Damage "
                                + currentPoisonDamage
                                + ". Duration "
                                + poisonDurationLeft + " " + UtilityFunctions.roundRightForm(poisonDurationLeft)
                        :
                        noNameRUNameNominativeCase + " отравлен." + " Повреждения "
                                + currentPoisonDamage
                                + ". Продолительность "
                                + poisonDurationLeft + " " + UtilityFunctions.roundRightForm(poisonDurationLeft)
                : status == Status.bleeding && bleedingStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is wounded." +
                                " Damage " + currentBleedingDamage +
                                ". Damage amplifier " + currentBleedingDamageAmplifier +
                                ". Duration "
                                + bleedingDurationLeft + " " + UtilityFunctions.roundRightForm(
                                bleedingDurationLeft)
                        :
                        noNameRUNameNominativeCase + " ранен." +
                                " Повреждения " + currentBleedingDamage +
                                ". Усилитель повреждений " + currentBleedingDamageAmplifier +
                                ". Продолительность "
                                + bleedingDurationLeft + " " + UtilityFunctions.roundRightForm(
                                bleedingDurationLeft)
                : status == Status.burning && burningStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is ignited." +
                                " Damage " + currentBurningDamage +
                                ". Duration "
                                + burningDurationLeft + " "
                                + UtilityFunctions.roundRightForm(burningDurationLeft)
                        :
                        noNameRUNameNominativeCase + " подожен." +
                                " Повреждения " + currentBurningDamage +
                                ". Продолительность "
                                + burningDurationLeft + " "
                                + UtilityFunctions.roundRightForm(burningDurationLeft)
                : status == Status.damageReduction && damageReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " damage reduced for " + UtilityFunctions.getPercentParameterString(
                                currentDamageReductionAmount) +
                                ". Duration "
                                + damageReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageReductionDurationLeft)
                        :
                        "Повреждения " + noNameRUNameGenitiveCase + " уменьшены на " + UtilityFunctions.getPercentParameterString(
                                currentDamageReductionAmount) +
                                ". Продолительность "
                                + damageReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageReductionDurationLeft)
                : status == Status.accuracyReduction && accuracyReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " accuracy reduced for " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyReductionAmount) +
                                ". Duration "
                                + accuracyReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyReductionDurationLeft)
                        :
                        "Мекость " + noNameRUNameGenitiveCase + " уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyReductionAmount) +
                                ". Продолительность "
                                + accuracyReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyReductionDurationLeft)
                : status == Status.initiativeReduction && initiativeReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " initiative reduced for " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeReductionAmount) +
                                ". Duration "
                                + initiativeReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeReductionDurationLeft)
                        :

                        "Инициатива " + noNameRUNameGenitiveCase + " уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeReductionAmount) +
                                ". Продолительность "
                                + initiativeReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeReductionDurationLeft)

                : status == Status.physicalDamageResistReduction
                && physicalDamageResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " physical damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistReductionAmount) +
                                ". Duration "
                                + physicalDamageResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(physicalDamageResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + "  от физического урона уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistReductionAmount) +
                                ". Продолительность "
                                + physicalDamageResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(physicalDamageResistReductionDurationLeft)
                :

                status == Status.fireResistReduction && fireResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " fire damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentFireResistReductionAmount) +
                                ". Duration "
                                + fireResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от огня уменьшена на "
                                + UtilityFunctions.getPercentParameterString(currentFireResistReductionAmount) +
                                ". Продолительность "
                                + fireResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistReductionDurationLeft)
                : status == Status.airResistReduction && airResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " air damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentAirResistReductionAmount) +
                                ". Duration "
                                + airResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воздуха уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentAirResistReductionAmount) +
                                ". Продолительность "
                                + airResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistReductionDurationLeft)

                : status == Status.earthResistReduction && earthResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " earth damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistReductionAmount) +
                                ". Duration "
                                + earthResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от земли уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistReductionAmount) +
                                ". Продолительность "
                                + earthResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistReductionDurationLeft)

                : status == Status.waterResistReduction && waterResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " water damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistReductionAmount) +
                                ". Duration "
                                + waterResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воды уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistReductionAmount) +
                                ". Продолительность "
                                + waterResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistReductionDurationLeft)
                : status == Status.deathResistReduction && deathResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " death damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistReductionAmount) +
                                ". Duration "
                                + deathResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от смерти уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistReductionAmount) +
                                ". Продолительность "
                                + deathResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistReductionDurationLeft)
                :

                status == Status.damageIncrease && damageIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " damage increased for " + UtilityFunctions.getPercentParameterString(
                                currentDamageIncreaseAmount) +
                                ". Duration "
                                + damageIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageIncreaseDurationLeft)
                        :
                        "Повреждения " + noNameRUNameGenitiveCase + " увеличены на " + UtilityFunctions.getPercentParameterString(
                                currentDamageIncreaseAmount) +
                                ". Продолительность "
                                + damageIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageIncreaseDurationLeft)

                : status == Status.accuracyIncrease && accuracyIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " accuracy increased for " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyIncreaseAmount) +
                                ". Duration "
                                + accuracyIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyIncreaseDurationLeft)
                        :
                        "Мекость " + noNameRUNameGenitiveCase + " увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyIncreaseAmount) +
                                ". Продолительность "
                                + accuracyIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyIncreaseDurationLeft)

                : status == Status.initiativeIncrease && initiativeIncreaseStatus ?

                GameSettings.languageEn ?
                        noNameEN + " initiative increased for " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeIncreaseAmount) +
                                ". Duration "
                                + initiativeIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeIncreaseDurationLeft)
                        :

                        "Инициатива " + noNameRUNameGenitiveCase + " увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeIncreaseAmount) +
                                ". Продолительность "
                                + initiativeIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeIncreaseDurationLeft)
                :
                status == Status.physicalDamageResistIncrease && physicalDamageResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " physical damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistIncreaseAmount) +
                                ". Duration "
                                + physicalDamageResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(
                                physicalDamageResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от физического урона увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistIncreaseAmount) +
                                ". Продолительность "
                                + physicalDamageResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(
                                physicalDamageResistIncreaseDurationLeft)
                :

                status == Status.fireResistIncrease && fireResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " fire damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentFireResistIncreaseAmount) +
                                ". Duration "
                                + fireResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от огня увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentFireResistIncreaseAmount) +
                                ". Продолительность "
                                + fireResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistIncreaseDurationLeft)
                :
                status == Status.airResistIncrease && airResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " air damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentAirResistIncreaseAmount) +
                                ". Duration "
                                + airResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воздуха увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentAirResistIncreaseAmount) +
                                ". Продолительность "
                                + airResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistIncreaseDurationLeft)
                :

                status == Status.earthResistIncrease && earthResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " earth damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistIncreaseAmount) +
                                ". Duration "
                                + earthResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от земли увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistIncreaseAmount) +
                                ". Продолительность "
                                + earthResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistIncreaseDurationLeft)

                : status == Status.waterResistIncrease && waterResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " water damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistIncreaseAmount) +
                                ". Duration "
                                + waterResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воды увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistIncreaseAmount) +
                                ". Продолительность "
                                + waterResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistIncreaseDurationLeft)
                :
                status == Status.deathResistIncrease && deathResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " death damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistIncreaseAmount) +
                                ". Duration "
                                + deathResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от смерти увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistIncreaseAmount) +
                                ". Продолительность "
                                + deathResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistIncreaseDurationLeft)

                : ""
        ;

        return result;
    }

    public enum Effect
    {
        attackOne,
        attackTwo,
        supportOne
    }

    public String getEffectDescription(Effect effect)
    {
        // Effects are gathered as separate sentences and joined below.
        ArrayList<String> effectDescriptions = new ArrayList<String>();

        // Any other effect, including null, reaches the final else and throws
        // IllegalArgumentException.
        if(effect == Effect.attackOne)
        {
            if(attackOneResistIgnore)
                effectDescriptions.add(resistIgnoreEffectDescription());

            if(attackOneBarrierIgnore)
            {
                effectDescriptions.add(barrierIgnoreEffectDescription());
            }

            if(attackOneBarrierDestroy)
            {
                effectDescriptions.add(barrierDestroyEffectDescription());
            }

            if(attackOneBlockIgnore)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Ignores the blocks");
                else
                    effectDescriptions.add("Игнорирует блокировку");
            }

            // The extra damage share is printed as a percentage of the main damage.
            if(passThroughAttack)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("In addition to the main target, it deals damage to the unit behind it by " + UtilityFunctions.getPercentParameterString(passThroughAttackPercentage) + " from the main damage");
                else
                    effectDescriptions.add("Помимо основной цели наносит повреждения по юниту стоящему позади нее в размере " + UtilityFunctions.getPercentParameterString(passThroughAttackPercentage) + " от основного урона");
            }

            if(ruinousAttack)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("In addition to the main target, it deals damage to the unit below it by " + UtilityFunctions.getPercentParameterString(ruinousAttackPercentage) + " from the main damage");
                else
                    effectDescriptions.add("Помимо основной цели наносит повреждения по юниту стоящему снизу от нее в размере " + UtilityFunctions.getPercentParameterString(ruinousAttackPercentage) + " от основного урона");
            }

            // Durations use UtilityFunctions.roundRightForm for the word after the number.
            if(stun)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Stuns target unit with probability " + UtilityFunctions.getPercentParameterString(stunAccuracy) + " for " + stunDuration  + " " + UtilityFunctions.roundRightForm(stunDuration) + ". Stunned unit skips his turn");
                else
                    effectDescriptions.add("Оглушает целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(stunAccuracy) + " на " + stunDuration  + " " + UtilityFunctions.roundRightForm(stunDuration) + ". Оглушенный юнит пропускает свой ход");
            }

            // The defense increase is printed from the constant 0.6F rather than a unit field, so
            // no unit's settings can change the figure shown here.
            if(petrification)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Petrifies target unit with probability " + UtilityFunctions.getPercentParameterString(petrificationAccuracy) + ". Petrified unit at the beginning of his turn can remove petrification with probability " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak) + ". If he does not succeed, he misses his turn. Physical defense of petrified unit is increased by " + UtilityFunctions.getPercentParameterString(PETRIFICATION_PHYSICAL_DEFENCE_INCREASE));
                else
                    effectDescriptions.add("Окаменяет целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(petrificationAccuracy) + ". Окаменненный юнит в начале своего хода может снять окаменения с вероятностью " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak) + ". Если ему это не удается, он пропускает свой ход. Физическая защита окамененного юнита увеличивается на " + UtilityFunctions.getPercentParameterString(PETRIFICATION_PHYSICAL_DEFENCE_INCREASE));
            }

            if(fear)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Intimidates target unit with probability " + UtilityFunctions.getPercentParameterString(fearAccuracy) + " for " + fearDuration  + " " + UtilityFunctions.roundRightForm(fearDuration) + ". Frightened unit defends himself in his turn");
                else
                    effectDescriptions.add("Запугивает целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(fearAccuracy) + " на " + fearDuration  + " " + UtilityFunctions.roundRightForm(fearDuration) + ". Напуганный юнит встает в оборону в свой ход");
            }

            if(poison)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Poisons target unit with probability " + UtilityFunctions.getPercentParameterString(poisonAccuracy) + " for " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". At the beginning of its turn, the poisoned unit receives " + poisonDamage + " " + UtilityFunctions.measureUnitsRightForm(poisonDamage) + " damage with death source");
                else
                    effectDescriptions.add("Отравляет целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(poisonAccuracy) + " на " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". В начале своего хода отравленный юнит получает " + poisonDamage + " " + UtilityFunctions.measureUnitsRightForm(poisonDamage) + " урона источником смерти");
            }

            if(bleeding)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Wounds target unit with probability " + UtilityFunctions.getPercentParameterString(bleedingAccuracy) + " for " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration) + ". At the beginning of its turn, the wounded unit receives " + bleedingDamage + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamage) + " physical damage. With each round, this damage is increased by " + bleedingDamageAmplifier + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamageAmplifier));
                else
                    effectDescriptions.add("Ранит целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(bleedingAccuracy) + " на " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration) + ". В начале своего хода раненный юнит получает " + bleedingDamage + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamage) + " физического урона. С каждым раундом этот урон увеличивается на " + bleedingDamageAmplifier + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamageAmplifier));
            }

            if(burning)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Ignites target unit with probability " + UtilityFunctions.getPercentParameterString(burningAccuracy) + " for " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". At the beginning of its turn, the ignited unit receives " + burningDamage + " "  + UtilityFunctions.measureUnitsRightForm(burningDamage) + " damage with fire source");
                else
                    effectDescriptions.add("Поджигает целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(burningAccuracy) + " на " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". В начале своего хода подоженный юнит получает " + burningDamage + " "  + UtilityFunctions.measureUnitsRightForm(burningDamage) + " урона источником огня");
            }

            if(selfVampirism)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Unit heals itself for " + UtilityFunctions.getPercentParameterString(selfVampirismHealPercentage) + " of damage caused by him");
                else
                    effectDescriptions.add("Юнит излечивает себя на " + UtilityFunctions.getPercentParameterString(selfVampirismHealPercentage) + " от нанесенных им повреждений");
            }

            if(massVampirism)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Unit heals all members of his group for " + UtilityFunctions.getPercentParameterString(massVampirismHealPercentage) + " of damage caused by him");
                else
                    effectDescriptions.add("Юнит излечивает всех членов своего отряда на " + UtilityFunctions.getPercentParameterString(massVampirismHealPercentage) + " от нанесенных им повреждений");
            }

            // Reductions use a shared helper that prints accuracy, amount and duration.
            if(damageReduction)
                effectDescriptions.add(reductionEffectDescription("damage", "повреждения", damageReductionAccuracy, damageReductionAmount, damageReductionDuration));

            if(accuracyReduction)
                effectDescriptions.add(reductionEffectDescription("accuracy", "меткость", accuracyReductionAccuracy, accuracyReductionAmount, accuracyReductionDuration));

            if(initiativeReduction)
                effectDescriptions.add(reductionEffectDescription("initiative", "инициативу", initiativeReductionAccuracy, initiativeReductionAmount, initiativeReductionDuration));

            if(physicalDamageResistReduction)
                effectDescriptions.add(reductionEffectDescription("physical damage resist", "сопротивление физическому урону", physicalDamageResistReductionAccuracy, physicalDamageResistReductionAmount, physicalDamageResistReductionDuration));

            if(fireResistReduction)
                effectDescriptions.add(reductionEffectDescription("fire resist", "сопротивление огню", fireResistReductionAccuracy, fireResistReductionAmount, fireResistReductionDuration));

            if(airResistReduction)
                effectDescriptions.add(reductionEffectDescription("air resist", "сопротивление воздуху", airResistReductionAccuracy, airResistReductionAmount, airResistReductionDuration));

            if(earthResistReduction)
                effectDescriptions.add(reductionEffectDescription("earth resist", "сопротивление земли", earthResistReductionAccuracy, earthResistReductionAmount, earthResistReductionDuration));

            if(waterResistReduction)
                effectDescriptions.add(reductionEffectDescription("water resist", "сопротивление воды", waterResistReductionAccuracy, waterResistReductionAmount, waterResistReductionDuration));

            if(deathResistReduction)
                effectDescriptions.add(reductionEffectDescription("death resist", "сопротивление смерти", deathResistReductionAccuracy, deathResistReductionAmount, deathResistReductionDuration));
        }

        else if(effect == Effect.attackTwo)
        {
            // Attack two only lists resist and barrier flags. All status effects belong to attack
            // one.
            if(attackTwoResistIgnore)
                effectDescriptions.add(resistIgnoreEffectDescription());

            if(attackTwoBarrierIgnore)
            {
                effectDescriptions.add(barrierIgnoreEffectDescription());
            }

            if(attackTwoBarrierDestroy)
            {
                effectDescriptions.add(barrierDestroyEffectDescription());
            }
        }

        else if(effect == Effect.supportOne)
        {
            // Support one increases always print a probability of 100 percent.
            if(damageIncrease)
                effectDescriptions.add(increaseEffectDescription("damage", "повреждения", damageIncreaseAmount, damageIncreaseDuration));

            if(accuracyIncrease)
                effectDescriptions.add(increaseEffectDescription("accuracy", "меткость", accuracyIncreaseAmount, accuracyIncreaseDuration));

            if(initiativeIncrease)
                effectDescriptions.add(increaseEffectDescription("initiative", "инициативу", initiativeIncreaseAmount, initiativeIncreaseDuration));

            if(physicalDamageResistIncrease)
                effectDescriptions.add(increaseEffectDescription("physical damage resist", "сопротивление физическому урону", physicalDamageResistIncreaseAmount, physicalDamageResistIncreaseDuration));

            if(fireResistIncrease)
                effectDescriptions.add(increaseEffectDescription("fire resist", "сопротивление огню", fireResistIncreaseAmount, fireResistIncreaseDuration));

            if(airResistIncrease)
                effectDescriptions.add(increaseEffectDescription("air resist", "сопротивление воздуху", airResistIncreaseAmount, airResistIncreaseDuration));

            if(earthResistIncrease)
                effectDescriptions.add(increaseEffectDescription("earth resist", "сопротивление земли", earthResistIncreaseAmount, earthResistIncreaseDuration));

            if(waterResistIncrease)
                effectDescriptions.add(increaseEffectDescription("water resist", "сопротивление воды", waterResistIncreaseAmount, waterResistIncreaseDuration));

            if(deathResistIncrease)
                effectDescriptions.add(increaseEffectDescription("death resist", "сопротивление смерти", deathResistIncreaseAmount, deathResistIncreaseDuration));

            if(supportOneObscurity)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Gains obscurity to target unit for " + supportOneObscurityDuration + " " + UtilityFunctions.roundRightForm(supportOneObscurityDuration) + ". Obscured unit can't be the target of an attack");
                else
                    effectDescriptions.add("Дарует незаметность целевому юниту на " + supportOneObscurityDuration + " " + UtilityFunctions.roundRightForm(supportOneObscurityDuration) + ". Незаметный юнит не может быть целью атаки");
            }

            if(timeWarp)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Curves the time space giving the target unit an additional move");
                else
                    effectDescriptions.add("Искривляет временное пространство даря целевому юниту дополнительный ход");
            }
        }

        else throw new IllegalArgumentException();

        // Returns an empty string when no effect flag is set.
        return effectDescriptions.isEmpty() ? "" : UtilityFunctions.join(effectDescriptions, ". ");
    };

    private String reductionEffectDescription(
        String effectEN, String effectRU, float attackAccuracy, float effectAmount, int effectDuration
    ) {
        // Formats the chance, amount and duration in the current language.
        return (GameSettings.languageEn ?
            "Reduces target unit " + effectEN + " with probability " + UtilityFunctions.getPercentParameterString(attackAccuracy) + " for " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Duration " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration)) :
            "Уменьшает " + effectRU + " целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(attackAccuracy) + " на " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Продолжительность " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration))
        );
    }

    private String increaseEffectDescription(
        String effectEN, String effectRU, float effectAmount, int effectDuration
    ) {
        // The chance is fixed text, since support effects have no accuracy.
        return (GameSettings.languageEn ?
            "Increases target unit " + effectEN + " with probability 100% for " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Duration " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration)) :
            "Увеличивает " + effectRU + " целевого юнита с вероятностью 100% на " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Продолжительность " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration))
        );
    }

    private String resistIgnoreEffectDescription() {
        return (GameSettings.languageEn ? "Ignores the resistances" : "Игнорирует сопротивления");
    }

    private String barrierIgnoreEffectDescription() {
        return (GameSettings.languageEn ? "Ignores the barrier" : "Игнорирует барьер");
    }

    private String barrierDestroyEffectDescription() {
        return (GameSettings.languageEn ? "Destroys the barrier" : "Уничтожает барьер");
    }
    
    
    private void initiateUnitDescriptions() {
        // If either description is unset, both are replaced with the race text.
        if (descriptionEN == null || descriptionRU == null) {
            // A null race throws NullPointerException from the switch itself.
            switch (race) {
                case Orc:
                    descriptionEN = "Orcs are bloodthirsty race living in tribal groups. They honor the traditions of their ancestors and respect only brute force. "
                            + "Their aggressive nature has made them a lot of enemies and troubles";
                    descriptionRU = "Орки это кровожадный народ живущий племенными группами. Они чтят традиции предков и уважают только грубую силу. Их агрессивный нрав нажил им множество "
                            + "врагов и неприятностей";
                    break;
                case Dwarf:
                    descriptionEN = "Dwarves are very proud and arrogant race. They staunchly uphold their king. "
                            + "There are legends about their blacksmith art. However, they do not want to share their knowledge with anyone";
                    descriptionRU = "Гномы это очень гордый и высокомерный народ. Они горой стоят за своего короля. "
                            + "Об их кузнечном искусстве слагают легенды. Впрочем они не желают ни с кем делиться своими знаниями";
                    break;
                case Human:
                    descriptionEN = "Humans are immoral and reckless, greedy and insidious. "
                            + "Constant internecine wars exhausted their former greatness. However, their power and influence are still indisputable";
                    descriptionRU = "Люди безнравны и безрассудны, жадны и коварны. "
                            + "Постоянные междоусобные войны истощили их былое величие. Однако их мощь и влияние по прежнему остаются неоспоримыми";
                    break;
                case Undead:
                    descriptionEN = "Hell is not opened  to everyone. Undead are destined to be forever attached to their fetid, decomposing bodies. "
                            + "Their minds are consumed with hatred for this unjust world, which has sended such a severe curse on them";
                    descriptionRU = "Не всем открыта дорога в ад. Неумершим суждено быть вечно привязанным к своим зловонным, разлагающимся телам. "
                            + "Их сознание поглощено ненавистью к этому несправедливому миру, обреминившему их столь суровым проклятьем";
                    break;
                case Elf:
                    descriptionEN = "Fallen creatures. Elves, once the lightest and purest race, "
                            + "have now become the embodiment of vice. Darkness swallowed their souls and only occasionally it is possible to discern in them the remnants of the former";
                    descriptionRU = "Падшие создания. Эльфы, когда-то самая светлая и чистая раса, "
                            + "ныне стала воплощением порока. Тьма поглотила их души и лишь изредка удается разглядеть в них остатки былого";
                    break;
                case Gnoll:
                    descriptionEN = "Gnolls have a humanoid body covered with thick brown hair. The head of these creatures is look like the head of a hyena. "
                            + "In terms of their dimensions, they significantly exceed people. Gnolls look tight and strong, "
                            + "and weight is given to them by a heavy bone and mountains of muscle mass";
                    descriptionRU = "Гноллы имеют гуманоидное тело, покрытое густой бурой шерстью. Голова у этих существ похожа на голову гиены. "
                            + "По своим габаритам они существенно превосходят людей. Гноллы выглядят подтянутыми и крепкими, "
                            + "а вес им придает тяжелая кость и горы мышечной массы";
                    break;
                case WildAnimal:
                    descriptionEN = "A lot of fowl is found in these region. But do not underestimate the wild animal driven into a corner. Desperate creature is able to tear its offender into pieces, not really understanding what happened";
                    descriptionRU = "Множество дичи водится в этих краях. Но не стоит недооценивать дикого зверя загнанного в угол. Ведомое отчаянием создание способно разорвать своего обидчика на куски, толком не разобрав, что произошло";
                    break;
                case GoblinsOgres:
                    descriptionEN = "The appearance of goblins is far from attractive. Small stature, wry hands and short, crooked legs. Huge ears , with clumps of hair coming out of them, eyes glowing in the darkness, a long nose with a hump and ugly yellow teeth with an intolerable stench from the mouth";
                    descriptionRU = "Внешний вид гоблинов далеко не привлекательный. Маленький рост, скрюченные руки и короткие кривые ноги. Огромные по размеру уши с клоками волос, вылезающими из них, светящиеся в темноте глаза, длинный нос с горбиком и уродливые желтые зубы с непереносимым смрадом изо рта";
                    break;
                case Harpy:
                    descriptionEN = "Perhaps there is no more terrible, greedy and unpleasant creature than the harpy. Hygiene do not care harpies. Their hair is tangled, feathers are greasy. You can determine the approach of an avid creature by the incredible stench it exudes";
                    descriptionRU = "Пожалуй, нет более страшного, жадного и неприятного создания, чем гарпия. Вопросы гигиены гарпий не заботят. Их волосы спутаны, перья засалены, а определить приближение алчного существа можно по невероятному зловонию, которое оно источает";
                    break;
                case HumansElfs:
                    descriptionEN = "Not numerous representatives of humans and elves remained faithful to the ancient union, that collapsed centuries ago. "
                            + "Despised by their kindred, they keep their useless existence without any political or military influence";
                    descriptionRU = "Немногочисленные представители людей и эльфов остались верны древнему союзу, распавшемуся столетия назад. "
                            + "Презираемые сородичами, они ведут свое никчемное существование не имея никакого политического или военного влияния";
                    break;
                case Werewolf:
                    descriptionEN = "Werewolves are terrible monsters, something in between an animal and a human being. These mysterious creatures do not age and do not change their appearance for many centuries. "
                            + "They differ from the ordinary monster and animal by the human mind and insidiousness";
                    descriptionRU = "Оборотни это страшные чудовища, нечто среднее между животным и человеком. Эти загадочные существа не стареют и не меняют свой вид на протяжении многих веков. "
                            + "Они отличаются от обычного монстра и животного человеческим умом и коварностью";
                    break;
                case Cultist:
                    descriptionEN = "Acolytes of the death cult do not consider eternal life as a curse, but rather seek it. "
                            + "They are ready to pay any price and commit incredible atrocities. Some of them are lucky and the curse of eternal life overtakes them";
                    descriptionRU = "Служители культа смерти не считают вечную жизнь проклятием, а наоборот стремятся к ней. "
                            + "Они готовы платить любую цену и совершать невероятные зверства. Некоторым из них везет и проклятие вечной жизни настигает их";
                    break;
                case Barbarian:
                    descriptionEN = "Representatives of wild human tribes are called barbarians. Their entire culture is built on robbery and violence. Through harsh trials, the barbarians become unsurpassed in battle. "
                            + "Ignorant, rude, cruel people";
                    descriptionRU = "Представителей диких людских племен называют варварами. Вся их культура построена на грабежах и насилии. "
                            + "Путем суровых испытаний варвары становятся непревзойденны в битве. Невежественные, грубые, жестокие люди";
                    break;
                case Dinosaur:
                    descriptionEN = "Ancient machines for murder. They are alien to any emotions, they do not know fear. "
                            + "Eating their prey, they are only concerned with their hunger. Super-predators, the top of the food chain";
                    descriptionRU = "Древние машины для убийства. Им чужды какие бы то ни было эмоции, они не ведают страха. "
                            + "Пожирая свою жертву, их заботит лишь их голод. Сверххищники, вершина пищевой цепи";
                    break;
                case Medusa:
                    descriptionEN = "Medusas can be called attractive, if you do not look at their face, in which the snake features are clearly discernible. "
                            + "Medusas are territorial creatures. Their lair can not be entangled with anything, they equip their cave with their own victims - stone statues";
                    descriptionRU = "Медуз можно назвать привлекательными, если не смотреть на их лицо, в котором явно угадываются змеиные черты. "
                            + "Медузы территориальные существа. Их логова невозможно перепутать с чем-либо, они обустраивают свою пещеру собственными жертвами – каменные изваяния";
                    break;
                case Insect:
                    descriptionEN = "Representatives of a single mind scattered in thousands of individuals. The loss of each individual is felt by all members of the hive. "
                            + "They value their lives and the lives of their kinsmen, so they try to avoid conflicts. However, if they already got involved in the battle don't expect any mercy";
                    descriptionRU = "Представители единого разума рассредоточенного в тысячах особей. Утрата каждого индивида ощущается всеми членами улья. "
                            + "Они очень дорожат своими жизнями и жизнями своих сородичей, поэтому стараются избегать конфликтов. Однако если уж они ввязались в битву пощады не ждите";
                    break;
                case Ent:
                    descriptionEN = "The world of nature has its defenders - outlandish creatures that are produced directly from it. "
                            + "The most precise description of the ent is the definition that it is an alive tree. Huge and unhurried these creatures doze in millennial thickets until their peace is seriously disturbed";
                    descriptionRU = "Мир природы имеет своих защитников – диковинных существ, что происходят непосредственно из него. "
                            + "Наиболее точным описанием энта будет определение, что это ожившее древо. Огромные и неторопливые эти существа дремлют веками в тысячелетних чащах пока их покой кто-либо серьезно не потревожит";
                    break;
                case LizardMan:
                    descriptionEN = "Marsh inhabitants are mostly known for their aggressive nature. Nature endowed these beings with lizard heads and claws. "
                            + "Scales completely covers their bodies and has a variety of shades - from gray to green";
                    descriptionRU = "Болотные обитатели в основном известны агрессивным характером. Природа наделила этих существ головой и когтями, как у ящериц. "
                            + "Чешуя полностью покрывает их тела и имеет разнообразные оттенки – от серого до зеленого";
                    break;
                case Beast:
                    descriptionEN = "It can hardly be considered the life of these beings filled with meaning. "
                            + "Once they were subject to a powerful dark magician who gave birth to them, but death overtook him centuries ago and since then these creatures have been wandering around the world, spare no one on their way";
                    descriptionRU = "Едва ли можно считать жизнь этих существ наполненной смыслом. "
                            + "Когда то они подчинялись могущественному темному магу их породившему, но смерть настигла его столетия назад и с тех пор эти создания скитаются по свету никого ни щадя на своем пути";
                    break;
                case Demon:
                    descriptionEN = "Demons are supernatural creatures. Once upon a time they were angels, but they decided to serve the forces of evil. "
                            + "Denied by the gods, exiled, unhappy and embittered, they wander in anticipation of the last supreme court";
                    descriptionRU = "Демоны это сверхъестественные создания. Когда-то они были ангелами, но приняли решение служить силам зла. "
                            + "Отверженные богами, изгнанные, несчастные и озлобленные, скитаются они в ожидании последнего высшего суда";
                    break;
                case Dragon:
                    descriptionEN = "Dragons are amazing and majestic creatures. They lead a solitary way of life, but often unite with their kinsmen in clans. "
                            + "These creatures have many ethnic groups. Almost all representatives are distinguished by aggressiveness and spiteful disposition";
                    descriptionRU = "Драконы – удивительные и величественные создания. Они ведут уединенный образ жизни, но нередко объединяется со своими сородичами в кланы. "
                            + "Эти создания имеют множество этнических групп. Практически все представители отличаются агрессивностью и злобным нравом";
                    break;
                case Naga:
                    descriptionEN = "The appearance of the upper half of the naga, like humans, is unique and, despite the militant lifestyle, almost never has scars. "
                            + "The lower half, represented by the snake's tail, has a dense scales and a huge amount of muscles. A worthless enemy will be simply strangled by naga's tail";
                    descriptionRU = "Внешность верхней половины у наг, как и у людей, уникальна и не смотря на воинственный образ жизни почти не имеет шрамов. "
                            + "Нижняя половина, представленная змеиным хвостом, имеет плотную чешую и огромное количество мышц. Недостойного противника нага просто задушит хвостом";
                    break;
                case Spider:
                    descriptionEN = "Woe to the one who meets on his way a giant spider. No armor will save from its deadly mandible. "
                            + "Spider toxin trapped in the body will turn the internal organs into a liquid, after which the unfortunate victim will be sucked till the last to drop";
                    descriptionRU = "Горе тому, кто встретит на своем пути гигантского паука. Никакой доспех не спасет от его смертоносных жвал. "
                            + "Паучий токсин попав в тело превратит внутренние органы в жижу, после чего несчастная жертва будет высосана до последней капли";
                    break;
                case Sphinx:
                    descriptionEN = "Sphinx is an unremitting guard and a bloodthirsty predator. "
                            + "Standing on his post, he asks a riddle to every traveler passing by, and woe to who can not find the answer";
                    descriptionRU = "Сфинкс - неустанный страж и кровожадный хищник. "
                            + "Стоя на своем посту, он задает каждому проходящему мимо путнику загадку, и горе тому, если он не сможет найти ответа";
                    break;
                case AncientGod:
                    descriptionEN = "Powerful creatures from another dimension. Each race has legends dedicated to them. "
                            + "It is for certain unknown why they are visiting our world, but judging by their deeds, their intentions are dark";
                    descriptionRU = "Могущественные создания из другого измерения. У каждой расы есть легенды посвященные им. Их боготворят и боятся. "
                            + "Доподлинно неизвестно зачем они посещают наш мир, но судя по их деяниям, намерения у них темны";
                    break;
                case Elemental:
                    descriptionEN = "Each element has a reasonable representative of their power - a spontaneous spirit. "
                            + "The Spirit is the source of power, it is the highest hypostasis of one or another element or of their aggregates, and only after the spirit the executing beings are followed. "
                            + "These creatures can be called elementals";
                    descriptionRU = "У каждой стихии есть разумный представитель их силы – стихийный дух. Дух – это исток сил, это наивысшая ипостась той или иной стихии или их совокупностей и лишь после духа следуют исполняющие существа. "
                            + "Этих существ и можно назвать элементалями";
                    break;
                case Unique:
                    descriptionEN = "Representative of a unique race";
                    descriptionRU = "Представитель уникальной расы";
                    break;
                default:
                    // Reached only for a race with no case above.
                    throw new IllegalArgumentException();
            }
        }
    }

    public class PromotionCosts implements Cloneable, Serializable {
        /**
         * Base costs filled by initialize. The actual costs apply discounts on top of these.
         */
        public int gold = 0;
        public int food = 0;
        public int reputation = 0;
        /**
         * Gold and food multipliers default to 1. Reputation defaults to 0, which makes the
         * reputation cost 0 unless changed before initialize.
         */
        public float goldMultiplier = 1.0f;
        public float foodMultiplier = 1.0f;
        public float reputationMultiplier = 0.0f;

        /**
         * Threshold multipliers default to 0, which makes both thresholds 0.
         */
        public float reputationDiscountThresholdMultiplier = 0.0f;
        public float fameDiscountThresholdMultiplier = 0.0f;
        public int reputationDiscountThreshold = 0;
        public float reputationDiscount = 0.0f;
        public int fameDiscountThreshold = 0;
        public float fameDiscount = 0.0f;
        /**
         * Null by default. isTitleDiscount then holds only while the party title is also null.
         */
        public ParametersParty.Title titleNeededForDiscount = null;
        public float titleDiscount = 0.0f;

        /**
         * Read by every cost calculation. Unit.clone resets it for copied costs.
         */
        private Unit parentUnit;

        public PromotionCosts(Unit parentUnit) {
            this.parentUnit = parentUnit;
        }

        public void initialize() {
            // Costs first, then thresholds. Both read parentUnit level, and costs also read size.
            calculatePromotionCosts();
            calculateDiscountThresholds();
        }

        public void setParentUnit(Unit parentUnit) {
            this.parentUnit = parentUnit;
        }

        @Override
        public PromotionCosts clone() throws CloneNotSupportedException {
            // The shallow copy still refers to the source unit until setParentUnit runs.
            PromotionCosts newPromotionCosts = (PromotionCosts) super.clone();

            return newPromotionCosts;
        }

        private void calculatePromotionCosts() {
            if (parentUnit.level == 0) {
                gold = 0;
            } else if (parentUnit.level == 1) {
                gold = 100;
            } else {
                // Levels 2 and up scale linearly: level 4 gives three times GOLD_BASE_LEVEL_COST.
                gold = (parentUnit.level - 1) * GameGlobalParameters.GOLD_BASE_LEVEL_COST;
            }
            // The cast truncates after the multiplier, before UtilityFunctions.numberContraction
            // is applied with 10.
            gold = (int) (gold * goldMultiplier);
            gold = UtilityFunctions.numberContraction(gold, 10);

            // Small units with the default multiplier skip this block and keep their earlier food
            // value.
            if (parentUnit.size == 2 || foodMultiplier != 1.0f) {
                if (parentUnit.level == 0) {
                    food = 0;
                } else if (parentUnit.level == 1) {
                    food = 10;
                } else {
                    food = (parentUnit.level - 1) * GameGlobalParameters.FOOD_BASE_LEVEL_COST;
                }
                food = (int) (food * foodMultiplier);
                food = UtilityFunctions.numberContraction(food, 10);
            }

            if (parentUnit.level == 0) {
                reputation = 0;
            } else if (parentUnit.level == 1) {
                reputation = 50;
            } else {
                reputation = (parentUnit.level - 1) * GameGlobalParameters.REPUTATION_BASE_LEVEL_COST;
            }
            // With the default multiplier of 0, reputation cost is 0 at every level.
            reputation = (int) (reputation * reputationMultiplier);
            reputation = UtilityFunctions.numberContraction(reputation, 10);
        }

        private void calculateDiscountThresholds() {
            if (parentUnit.level == 0) {
                reputationDiscountThreshold = 0;
            } else {
                // Level 1 gives 0, and higher levels grow linearly with the base threshold.
                reputationDiscountThreshold = (parentUnit.level - 1) * GameGlobalParameters.REPUTATION_BASE_THRESHOLD;
            }
            reputationDiscountThreshold = (int) (reputationDiscountThreshold * reputationDiscountThresholdMultiplier);
            reputationDiscountThreshold = UtilityFunctions.numberContraction(reputationDiscountThreshold, 10);

            if (parentUnit.level == 0) {
                fameDiscountThreshold = 0;
            } else {
                fameDiscountThreshold = (parentUnit.level - 1) * GameGlobalParameters.FAME_BASE_THRESHOLD;
            }
            fameDiscountThreshold = (int) (fameDiscountThreshold * fameDiscountThresholdMultiplier);
            fameDiscountThreshold = UtilityFunctions.numberContraction(fameDiscountThreshold, 10);
        }

        public boolean isReputationDiscount() {
            boolean isReputationDiscount = true;
            // A positive threshold needs reputation above it, a negative one needs reputation
            // below it, and 0 gives no discount.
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

        public boolean isFameDiscount() {
            boolean isFameDiscount = true;
            // Fame must be strictly above the threshold, so with the default threshold any
            // positive fame qualifies.
            if (InconsolableTrial.instance.parametersParty.currentFame <= fameDiscountThreshold) {
                isFameDiscount = false;
            }
            return isFameDiscount;
        }

        public boolean isTitleDiscount() {
            boolean isTitleDiscount = true;
            // Matches only the exact required title. Null equals null here.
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

        public int actualReputationCost() {
            int actualReputationCost = 0;
            // Sub-level promotions waive reputation. Only the first promotion at a level charges
            // it.
            if (parentUnit.subLevel > 1) {
                actualReputationCost = 0;
            } else {
                actualReputationCost = calculateActualParameterCost(reputation);
            }
            return actualReputationCost;
        }

        public boolean enoughGold() {
            boolean enoughGold = true;

            // A negative cost counts as affordable. Only a cost above the party gold fails.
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

        public boolean payPromotionCost() {
            boolean result = false;
            // Reputation is not part of this check and is subtracted even when the party lacks it.
            if (enoughResources()) {
                InconsolableTrial game = InconsolableTrial.instance;
                // Gold and food go through party methods, while reputation is changed directly.
                game.parametersParty.changeCurrentGoldAmount(-actualGoldCost());
                game.parametersParty.changeCurrentFoodAmount(-actualFoodCost());
                game.parametersParty.currentReputation -= actualReputationCost();

                result = true;
            }
            return result;
        }

        public int calculateActualParameterCost(int parameter) {
            int result = 0;

            result = parameter;

            // A negative cost is returned unchanged, without any discount.
            if (result >= 0) {
                float discount = calculateActualDiscount();

                // Discounts are summed then applied: gold 400 with 0.1 and 0.05 becomes
                // round(400*0.85) = 340.
                result = Math.round(result * (1 - discount));
            }

            return result;
        }

        private float calculateActualDiscount() {
            float result = 0.0f;

            // Each discount whose condition holds adds its fraction to the total.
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
     * Runs inside the Unit constructor, before every derived calculation, so it must set level,
     * size, type, class, race and all base stats.
     */
    public abstract void initiateUnitParameters();

    public abstract void fillPromotionParty(ArrayList<Unit> promotionParty,
            UnitPermanentImprovements permanentImprovements);
}
