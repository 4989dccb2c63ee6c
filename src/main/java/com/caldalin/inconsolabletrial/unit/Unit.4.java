package com.caldalin.inconsolabletrial.unit;

import android.util.Log;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.framework.impl.AndroidSound;
import com.caldalin.inconsolabletrial.InconsolableTrial;

import java.io.Serializable;

/**
 * Base for every combatant. Base stats sit beside "current" stats, and each timed status keeps the
 * exact amount it applied so removal can undo it. Images and sounds are transient, so only their
 * path strings survive serialization and the load methods must run again after deserializing.
 */
public abstract class Unit implements Cloneable, Serializable{

	/**
	 * Source for the unit, small and promotion portraits; each is decoded from this one file and
	 * then resized.
	 */
	public String portraitPath;	
	public transient AndroidPixmap unitScreenPortrait;
	public transient AndroidPixmap promotionScreenPortrait;
	public transient AndroidPixmap smallScreenPortrait;	
	public transient AndroidPixmap smallScreenPortraitReverse;
	public transient AndroidPixmap attackOneImage;
	protected String attackOneImagePath;
	public transient AndroidPixmap attackTwoImage;	
	protected String attackTwoImagePath;
	public transient AndroidPixmap supportOneImage;
	protected String supportOneImagePath;
	public transient AndroidPixmap supportTwoImage;
	protected String supportTwoImagePath;
	protected String groanPath;
	transient public AndroidSound groan;		
	protected String attackOneSoundPath;
	transient public AndroidSound attackOneSound;
	protected String attackTwoSoundPath;
	transient public AndroidSound attackTwoSound;
	protected String supportOneSoundPath;
	transient public AndroidSound supportOneSound;
	protected String supportTwoSoundPath;
	transient public AndroidSound supportTwoSound;	
	protected String attackOneHitPath;
	transient public AndroidSound attackOneHit;
	protected String attackTwoHitPath;
	transient public AndroidSound attackTwoHit;
	protected String supportOneHitPath;
	transient public AndroidSound supportOneHit;
	protected String supportTwoHitPath;
	transient public AndroidSound supportTwoHit;
		
	/**
	 * Every party other than players gets horizontally flipped action images in loadActionImages.
	 */
	public enum Party{
		players, enemy, reserve, hire
	}
	public Party party = Party.players;
	
	/**
	 * Only 1 and 2 select portrait dimensions; any other value leaves the small and promotion
	 * portraits unassigned.
	 */
	public int size;
	
	public int currentHitPoints;
	public int currentInitiative;
	public int currentAttackOneDamage;
	public float currentAttackOneAccuracy;
	public int currentAttackTwoDamage;
	public float currentAttackTwoAccuracy;
	public float currentPhysicalDamageResist;
	public float currentFireResist;
	public float currentAirResist;
	public float currentEarthResist;
	public float currentWaterResist;
	public float currentDeathResist;
	
	public boolean attackOne = false; 
	/**
	 * Base value that damage bonuses scale from, so repeated bonuses never compound on already
	 * boosted damage.
	 */
	public int attackOneDamage = 0;
	
	public boolean attackTwo = false; 
	public int attackTwoDamage = 0;
	
	public boolean supportOne = false;
	public boolean supportTwo = false;	
	
	/*True if it can do nothing: attack, etc. */
	public boolean dead = false;
	
	public boolean earthResistReductionStatus = false;
	/**
	 * Kept as the positive amount taken off currentEarthResist, so removal adds it back.
	 */
	public float currentEarthResistReductionAmount = 0f;
	public int earthResistReductionDurationLeft = 0;
	
	public boolean waterResistReductionStatus = false;
	public float currentWaterResistReductionAmount = 0f;
	public int waterResistReductionDurationLeft = 0;
	
	public boolean deathResistReductionStatus = false;
	public float currentDeathResistReductionAmount = 0f;
	public int deathResistReductionDurationLeft = 0;

	public boolean damageIncreaseStatus = false;
	/*Used to nullify the effects of this status by recalculating current damage*/
	public float currentDamageIncreaseAmount = 0f;
	/**
	 * Whole points actually added to currentAttackOneDamage. Removal subtracts this stored int
	 * rather than recomputing from the float, so rounding cannot leave a leftover point.
	 */
	public int currentDamageIncreaseAmountOne = 0;
	public int currentDamageIncreaseAmountTwo = 0;
	public int damageIncreaseDurationLeft = 0;
	
	public boolean accuracyIncreaseStatus = false;
	public float currentAccuracyIncreaseAmount = 0f;
	public int accuracyIncreaseDurationLeft = 0;
	
	public boolean initiativeIncreaseStatus = false;
	public float currentInitiativeIncreaseAmount = 0f;
	/**
	 * Whole points actually added to currentInitiative; removal subtracts this, not the float
	 * amount.
	 */
	public int currentInitiativeIncreaseAmountInt = 0;
	public int initiativeIncreaseDurationLeft = 0;
	
	public boolean physicalDamageResistIncreaseStatus = false;
	public float currentPhysicalDamageResistIncreaseAmount = 0f;
	public int physicalDamageResistIncreaseDurationLeft = 0;
	
	public boolean fireResistIncreaseStatus = false;
	public float currentFireResistIncreaseAmount = 0f;
	public int fireResistIncreaseDurationLeft = 0;
	
	public boolean airResistIncreaseStatus = false;
	public float currentAirResistIncreaseAmount = 0f;
	public int airResistIncreaseDurationLeft = 0;
	
	public boolean earthResistIncreaseStatus = false;
	public float currentEarthResistIncreaseAmount = 0f;
	public int earthResistIncreaseDurationLeft = 0;
	
	public boolean waterResistIncreaseStatus = false;
	public float currentWaterResistIncreaseAmount = 0f;
	public int waterResistIncreaseDurationLeft = 0;
	
	public boolean deathResistIncreaseStatus = false;
	public float currentDeathResistIncreaseAmount = 0f;
	public int deathResistIncreaseDurationLeft = 0;
	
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
		// Subtracts the stored whole-point bonuses, so attack damage returns exactly to its
		// pre-status value.
		currentAttackOneDamage -= currentDamageIncreaseAmountOne;
		currentAttackTwoDamage -= currentDamageIncreaseAmountTwo;
		currentDamageIncreaseAmountOne = 0;
		currentDamageIncreaseAmountTwo = 0;
		currentDamageIncreaseAmount = 0f;
		damageIncreaseDurationLeft = 0;
	}
	
	public void removeAccuracyIncreaseStatus() {
		accuracyIncreaseStatus = false;
		// One shared amount was added to both attacks, so the same amount is taken from both.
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
		currentInitiative -= currentInitiativeIncreaseAmountInt;
		currentInitiativeIncreaseAmount = 0f;	
		currentInitiativeIncreaseAmountInt = 0;
		initiativeIncreaseDurationLeft = 0;
	}
	
	public void removePhysicalDamageResistIncreaseStatus(){
		physicalDamageResistIncreaseStatus = false;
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
	
	/**
	 * Hit points are zeroed and dead is set before the statuses are cleared.
	 */
	public void die(){
		currentHitPoints = 0;
		dead = true;
		removeStatusesAndTemporalEffects();
	}
	
	public void resurrect(){
		// Only acts on a dead unit, so calling it on a living one leaves hit points untouched.
		if (dead){
			// Comes back with exactly 1 hit point.
			currentHitPoints = 1;
			dead = false;
			refreshCurrentParameters(false);
		}
	}
	
	
	/**
	 * Load the small images of the unit.
	 */
	public void loadSmallImages(){
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
		
		// This full-size decode is only a source for resizing and is disposed at the end, whatever
		// the size.
		AndroidPixmap bufferPixmap = g.newPixmap(portraitPath, Graphics.PixmapFormat.RGB565);
		if (size ==1){
			smallScreenPortrait = g.pixmapChangeSize(bufferPixmap, 149, 181);
			// Flipped from the already resized portrait, so both small images share the same
			// dimensions.
			smallScreenPortraitReverse = g.flipPixmap(smallScreenPortrait, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
		} else if (size == 2){
			smallScreenPortrait = g.pixmapChangeSize(bufferPixmap, 337, 180);
			smallScreenPortraitReverse = g.flipPixmap(smallScreenPortrait, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
		}
		bufferPixmap.dispose();
	}
	
	/**
	 * Deletes the small images of the unit.
	 */
	public void disposeSmallImages(){
		if (smallScreenPortrait != null) smallScreenPortrait.dispose(); 
		if (smallScreenPortraitReverse != null) smallScreenPortraitReverse.dispose(); 
	}
	
	/**
	 * Load the big image of the unit.
	 */
	public void loadUnitScreenPortrait(){
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
		unitScreenPortrait = g.newPixmap(portraitPath, Graphics.PixmapFormat.RGB565);
	}
	
	/**
	 * Deletes the big image of the unit.
	 */
	public void disposeUnitScreenPortrait(){
		// Must follow loadUnitScreenPortrait; the field is dereferenced with no null check.
		unitScreenPortrait.dispose();
	}
	
	/**
	 * Load the image of the unit for the character promotion screen.
	 */
	public void loadPromotionScreenPortrait(){
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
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
		// Must follow loadPromotionScreenPortrait with size 1 or 2, since the field is
		// dereferenced with no null check.
		promotionScreenPortrait.dispose();
	}
	
	/**
	 * Load the unit action images.
	 */
	public void loadActionImages(){		
		// Only enabled actions are loaded. A disabled action's field keeps whatever it held
		// before, possibly null.
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidGraphics g = game.getGraphics();
		AndroidPixmap bufferPixmap;
		String defaultAttackOneImagePath = "unitActions/noActionFound.png";
		String defaultAttackTwoImagePath = "unitActions/noActionFound.png";
		String defaultSupportOneImagePath = "unitActions/noActionFound.png";
		String defaultSupportTwoImagePath = "unitActions/noActionFound.png";
		
		//Attack One
		if (attackOne){
			//Try to load the image. If it fails, load the default image
			try{
				// Every action image is scaled to 435 x 435. A load failure falls back to the
				// shared placeholder; if that also throws, the exception propagates.
				bufferPixmap = g.newScaledPixmap(attackOneImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
			} catch (RuntimeException e){
				bufferPixmap = g.newScaledPixmap(defaultAttackOneImagePath, Graphics.PixmapFormat.RGB565, 435, 435);
				Log.d("log", "No image found " + attackOneImagePath);
			}
			//Flip if it is not a player unit
			if (party == Party.players){
				attackOneImage = bufferPixmap;	
			}else{
				attackOneImage = g.flipPixmap(bufferPixmap, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
			}					
		}
		
		//Attack Two
		if (attackTwo) {
			try{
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
			}
		}
		
		//Support One
		if (supportOne){
			try {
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
			}
		}
		
		//Support Two
		if (supportTwo){
			try{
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
			}
		}		
	}
		
	/**
	 * Delete the unit action images.
	 */
	public void disposeActionImages(){
		if (attackOneImage != null) attackOneImage.dispose();
		if (attackTwoImage != null) attackTwoImage.dispose();
		if (supportOneImage != null) supportOneImage.dispose();
		if (supportTwoImage != null) supportTwoImage.dispose();		
	}
	
	/**
	 * Load the unit sounds.
	 */
	public void loadSounds(){
		// Every missing sound falls back to the same silence file, so an enabled action still gets
		// a playable sound object.
		InconsolableTrial game = InconsolableTrial.instance;
		AndroidAudio a = game.getAudio();		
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
			// Groan is loaded on every call, with no null check, unlike the action sounds below.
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
					attackOneSound = a.newSound(attackOneSoundPath);
				} catch (RuntimeException e) {
					attackOneSound = a.newSound(defaultAttackOneSoundPath);
					Log.d("log", "No sound found " + attackOneSoundPath);
				}
			}
			// Hit
			if (!(attackOneHit != null)) {
				try{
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
		// Pixmaps are null-checked because any of them may never have been loaded. Sounds go
		// straight to the audio's disposeSound.
		if (unitScreenPortrait != null) unitScreenPortrait.dispose();
		if (promotionScreenPortrait != null) promotionScreenPortrait.dispose();
		if (smallScreenPortrait != null) smallScreenPortrait.dispose();
		if (smallScreenPortraitReverse != null) smallScreenPortraitReverse.dispose();
		if (attackOneImage != null) attackOneImage.dispose();
		if (attackTwoImage != null) attackTwoImage.dispose();
		if (supportOneImage != null) supportOneImage.dispose();
		if (supportTwoImage != null) supportTwoImage.dispose();
		InconsolableTrial game = InconsolableTrial.instance;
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
	
	/**
	 * Replaces, never stacks: the previous whole-point bonuses come off first, then new ones come
	 * from base damage. Example: attackOneDamage 40 at 0.25 adds 10. Re-applying at 0.5 removes
	 * those 10 and adds 20, so the total is 20 above base, not 30.
	 */
	public void addDamageIncreaseStatus(int damageIncreaseDuration, float damageIncreaseAmount) {
		damageIncreaseStatus = true;
		currentDamageIncreaseAmount = damageIncreaseAmount;
		// The duration is overwritten, not extended.
		damageIncreaseDurationLeft = damageIncreaseDuration;
		//Subtract previous bonuses so a new status replaces the old one.
		currentAttackOneDamage -= currentDamageIncreaseAmountOne;
		currentAttackTwoDamage -= currentDamageIncreaseAmountTwo;
		
		// Rounded to whole points, e.g. 0.25 * 30 = 7.5 rounds to 8, and the stored 8 is what
		// removal later subtracts.
		currentDamageIncreaseAmountOne = Math.round(currentDamageIncreaseAmount * attackOneDamage);
		currentDamageIncreaseAmountTwo = Math.round(currentDamageIncreaseAmount * attackTwoDamage);		
		//Add current bonuses.
		currentAttackOneDamage += currentDamageIncreaseAmountOne;
		currentAttackTwoDamage += currentDamageIncreaseAmountTwo;
	}
	
}
