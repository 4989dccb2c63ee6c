/*
 * Shows a unit's promotion tree as portraits joined by elbow-shaped lines, next to a side panel
 * with the chosen unit's name, large portrait, promotion cost and discounts. Building the screen
 * records the source screen in game.parametersScreens, creates a working unit of the same runtime
 * class by reflection, loads the images and fills the portraits array and its parent-child links
 * in setPortraits. Each frame, update turns a tapped tree portrait into a new working unit of that
 * portrait's class, and present then draws it in the panel. A tap on the panel portrait, the back
 * button or the back key replaces this screen with a UnitScreen. The background, back icon, tree
 * images and the working unit's panel portrait are loaded here and released in dispose; back and
 * mainPortraitClick dispose the game's current screen before switching.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint.Align;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics.PixmapFormat;
import com.caldalin.framework.Input.KeyEvent;
import com.caldalin.framework.Input.TouchEvent;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.Unit.Type;
import com.caldalin.inconsolabletrial.unit.Unit.UnitClass;
import com.caldalin.inconsolabletrial.unit.units.Id428PiousWarrior;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * State is split between the fields below and game.parametersScreens. This class writes unit and
 * sourceScreen there and reads initialUnit when it leaves, so those shared entries must be set up
 * before this screen opens and still hold the right values when it closes.
 */
public class UnitPromotionScreen extends Screen
{
	/**
	 * Back button image, loaded in setScreenParameters, drawn at controlBackX in present and freed
	 * in dispose.
	 */
	private AndroidPixmap back;
	/**
	 * Working unit shown in the panel. It starts as a new instance of the opening unit's class and
	 * is replaced on each tree tap. Its promotionScreenPortrait must be loaded while it is
	 * current, and disposed before the reference is replaced, because nothing else here keeps the
	 * old one.
	 */
	private Unit unit;
	/**
	 * Built once from the unit the screen opened on. It does not change when another tree portrait
	 * is picked, unlike the unit name drawn in the panel.
	 */
	private String screenNameInscription;
	/**
	 * The same x is passed to drawControlButton in present and to controlButtonClick in update, so
	 * the drawn button and its hit box line up.
	 */
	private int controlBackX;
	/**
	 * Panel columns on the 1920-wide layout. Titles and the cost block are centered at 1595,
	 * discount labels start left-aligned at 1450, and discount percentages are centered at 1720,
	 * so labels and values share a row.
	 */
	private int promotionTitleX;
	private int promotionLabelX;
	private int promotionParameterX;
	/**
	 * Color for connector lines, frames, the panel title and the discount heading. It is computed
	 * once from the working unit at setup and kept for the life of the screen.
	 */
	private Color raceColor;
	/**
	 * Tree nodes, with the root at index 0. Unused slots stay null, and each of the three loops
	 * over this array skips null entries. The Undead Mage table fills indices 0 to 15, so 16 is
	 * the smallest length that fits every table in setPortraits.
	 */
	private UnitPromotionPortrait[] portraits;

	
	/**
	 * Opens on whatever unit game.parametersScreens.unit already holds, so the caller must have
	 * stored it there first; setScreenParameters reads it from there.
	 */
	public UnitPromotionScreen(Screen.Types sourceScreen)
	{
		controlBackX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];
		promotionTitleX = 1595;
		promotionLabelX = 1450;
		promotionParameterX = 1720;
		// Allocated before setScreenParameters runs, because that method ends with setPortraits,
		// which writes into this array.
		portraits = new UnitPromotionPortrait[16];
				
		setScreenParameters(sourceScreen);
	}
	
		
	public UnitPromotionScreen(Unit unit, Screen.Types sourceScreen)
	{
		controlBackX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];
		promotionTitleX = 1595;
		promotionLabelX = 1450;
		promotionParameterX = 1720;
		portraits = new UnitPromotionPortrait[16];
		
		// Must come before setScreenParameters, which takes the unit from game.parametersScreens
		// rather than from this argument.
		game.parametersScreens.unit = unit;
		setScreenParameters(sourceScreen);
	}
	
	
	/**
	 * Shared setup for both constructors. The order matters: the working unit must exist before
	 * its portrait is loaded, before raceColor is computed from it and before setPortraits reads
	 * its type, tier count, race, class and English name.
	 */
	private void setScreenParameters(Screen.Types sourceScreen)
	{
		screenType = Screen.Types.UnitPromotionScreen;

		// Stored so that back and mainPortraitClick can pass the same source screen to the
		// UnitScreen they open.
		game.parametersScreens.sourceScreen = sourceScreen;
		
		// This local shadows the field. It is the unit the screen was opened on, and it is used
		// only as the template for the working unit and for the heading text.
		Unit unit = game.parametersScreens.unit;
		try
		{
			// Finds the public constructor of the unit's runtime class that takes
			// UnitPermanentImprovements and passes it the opening unit's improvements. The working
			// unit is therefore a separate object of the same class with those improvements. Any
			// failure in the lookup or the constructor is caught and only printed.
			this.unit = unit
				.getClass()
				.getConstructor(Unit.UnitPermanentImprovements.class)
				.newInstance(unit.permanentUnitImprovements);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Scaled to 1920x1080, the layout every coordinate on this screen uses. For example, the
		// heading is centered at 960, half of that width.
		background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", PixmapFormat.RGB565, 1920, 1080);
		back = graphics.newPixmap("controls/back.png", PixmapFormat.RGB565);
		
		// Loaded before the first frame, because present and the panel hit boxes in update both
		// read promotionScreenPortrait.
		this.unit.loadPromotionScreenPortrait();

		// The language follows GameSettings.languageEn at the time the screen is built. The text
		// is not rebuilt later, even if the setting changes.
		screenNameInscription = UtilityFunctions.unitRaceToString(unit.race, GameSettings.languageEn) + " " +
				UtilityFunctions.unitClassToString(unit.unitClass, GameSettings.languageEn);
				
		raceColor = game.parametersParty.calculateRaceColor(this.unit);
		
		// Called last, since it depends on the working unit and on the graphics object used by the
		// portrait constructors.
		setPortraits();
	}
	
	
	/**
	 * Handles input for one frame. For each touch release it checks every tree portrait, then the
	 * panel portrait, then the back button, all against the same event. Key events are handled
	 * afterwards.
	 */
	@Override
	public void update(float deltaTime) throws Exception
	{
		super.update(deltaTime);
		
		// Input is fetched once for the hit tests; the touch and key lists are read once each
		// before the loops.
		AndroidInput input = game.getInput();

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
		
		// len is fixed before the loop. If the list holds fewer items by the time an index is
		// read, that get throws and the index is skipped, so the frame does not end with an
		// exception.
		int len = touchEvents.size();	
		for (int i = 0; i < len; i++)
		{
			TouchEvent event = null;
			try
			{
				event = touchEvents.get(i);
			}
			catch (IndexOutOfBoundsException e)
			{
				continue;
			}
		
			// Only releases act; any other touch event type is ignored.
			if (event.type == TouchEvent.TOUCH_UP)
			{				
				// Each portrait's hit box is its scaled image at its x and y. The loop does not
				// stop after a hit, so every portrait that contains the point is handled, in array
				// order.
				for (UnitPromotionPortrait portrait : portraits)
				{
					if (portrait != null && input.inBounds(event, portrait.x, portrait.y, portrait.image.getWidth(), portrait.image.getHeight()))
					{
						game.getAudio().playSound(GameGlobalParameters.clickSound);
						
						try
						{
							// The old working unit's panel portrait is freed here. Once the
							// assignment below replaces the reference, this screen has no other
							// way to reach it.
							unit.disposePromotionScreenPortrait();
							
							// unitName is joined to the
							// com.caldalin.inconsolabletrial.unit.units package to form a class
							// name. Each portrait's unitName must therefore match a class there
							// that has a public constructor taking UnitPermanentImprovements. The
							// new instance gets the current unit's permanent improvements, so they
							// carry over as the player moves around the tree.
							unit = (Unit) Class.forName("com.caldalin.inconsolabletrial.unit.units." + portrait.unitName)
									.getConstructor(Unit.UnitPermanentImprovements.class)
									.newInstance(unit.permanentUnitImprovements);
							// Loaded at once, because the panel hit test just below and the next
							// present both use the new unit's promotionScreenPortrait.
							unit.loadPromotionScreenPortrait();
						}
						catch (Exception e)
						{
							// A failed class lookup or constructor call is only printed. The
							// working unit keeps its old reference in that case.
							e.printStackTrace();
						}
					}
				}
				
				// The panel portrait is at x 1418 when unit.size is 1 and at 1301 for any other
				// size, matching present. The check reads the current working unit, so if a tree
				// tap above just replaced it, the new unit's size and image apply to this same
				// event.
				if (unit.size == 1)
				{
					if (input.inBounds(event, 1418, 180, unit.promotionScreenPortrait.getWidth(), unit.promotionScreenPortrait.getHeight()))
					{
						game.getAudio().playSound(GameGlobalParameters.clickSound);
						mainPortraitClick();
					}
				}
				else
				{
					if (input.inBounds(event, 1301, 180, unit.promotionScreenPortrait.getWidth(), unit.promotionScreenPortrait.getHeight()))
					{
						game.getAudio().playSound(GameGlobalParameters.clickSound);
						mainPortraitClick();
					}
				}
				
				// Checked after the portrait tests, so a release that hits both a portrait and the
				// back button runs both actions.
				if (input.controlButtonClick(event, controlBackX))
				{
					game.getAudio().playSound(GameGlobalParameters.clickSound);
					back();
				}
			}
		}		
		
		// len is reused, now for the key list.
		len = keyEvents.size();
		for (int i = 0; i < len; i++)
		{
			KeyEvent event = keyEvents.get(i);
			// Android back key released
			if (event.type == KeyEvent.KEY_UP && event.keyCode == 4)
			{
				// Same action as the on-screen back button, without the click sound.
				back();
			}
		}
	}

	
	/**
	 * Draws back to front: background, heading, tree and panel, with the back button last so
	 * nothing is drawn over it.
	 */
	@Override
	public void present(float deltaTime)
	{
		graphics.drawPixmap(background, 0, 0);

		// Heading in upper case, centered on the screen width at y 70.
		graphics.drawText(
				screenNameInscription.toUpperCase(),
				960,
				70,
				30,
				Align.CENTER,
				arialBold,
				255,
				Colors.BRIGHTEST_GREY);
		
		// The tree is drawn before the panel, so panel text is drawn over any tree lines or images
		// it overlaps.
		drawPromotionPortraits();
		

		// Uses the working unit, so the panel title changes whenever a tree portrait is tapped,
		// unlike the heading above.
		if (GameSettings.languageEn)
		{
			graphics.drawText(
					unit.nameEN,
					promotionTitleX,
					140,
					30,
					Align.CENTER,
					arialBold,
					255,
					raceColor);
		}
		else
		{
			graphics.drawText(
					unit.nameRU,
					promotionTitleX,
					140,
					30,
					Align.CENTER,
					arialBold,
					255,
					raceColor);
		}
		
		// Running count of discount text lines. Each drawPromotionDiscountRow call returns the
		// updated count, and that count sets the y of the next line.
		int drawnRows = 0;
		
		// Must match the hit boxes in update. Size 1 puts the portrait at 1418, the cost at y 670
		// and the discounts from 845. Any other size uses 1301, with the cost, discount heading
		// and rows each 160 pixels higher (510, 670, 685).
		if (unit.size == 1)
		{
			graphics.drawPixmap(unit.promotionScreenPortrait, 1418, 180);
			// Frame with a 3-pixel stroke, starting 2 pixels left of and above the image and 2
			// pixels larger in each dimension.
			graphics.drawStrokeRect(
					1416,
					178,
					unit.promotionScreenPortrait.getWidth() + 2,
					unit.promotionScreenPortrait.getHeight() + 2,
					255,
					raceColor,
					3);
			
			// The discount heading sits at promotionDiscountY, 15 pixels above
			// promotionDiscountsY. Rows are placed below promotionDiscountsY in steps of
			// promotionIndent, so the first row is at 845 + 30 = 875.
			int promotionCostY = 670;
			int promotionDiscountY = 830;
			int promotionDiscountsY = 845;
			int promotionIndent = 30;
		
			// The cost block is drawn by the graphics helper with the same three column x values,
			// so it lines up with the discount rows below.
			graphics.drawPromotionCost(unit, raceColor, promotionTitleX, promotionLabelX, promotionParameterX, promotionCostY);

			// Rows are drawn in the order reputation, fame, title. A row with a discount of 0
			// draws nothing and leaves the count unchanged, so the rows after it move up. Example:
			// reputation and title discounts with no fame discount puts reputation at 875, title
			// at 905 and the needed title name at 935, leaving drawnRows at 3.
			drawnRows = drawPromotionDiscountRow(
					drawnRows,
					promotionDiscountsY,
					promotionIndent,
					"Reputation",
					"Репутация",
					unit.promotionCosts.isReputationDiscount(),
					unit.promotionCosts.reputationDiscountThreshold,
					unit.promotionCosts.reputationDiscount);
			
			drawnRows = drawPromotionDiscountRow(
					drawnRows,
					promotionDiscountsY,
					promotionIndent,
					"Fame",
					"Известность",
					unit.promotionCosts.isFameDiscount(),
					unit.promotionCosts.fameDiscountThreshold,
					unit.promotionCosts.fameDiscount);
			
			// Passing a threshold of 0 is what makes drawPromotionDiscountRow add the extra line
			// with the title name for this row.
			drawnRows = drawPromotionDiscountRow(
					drawnRows,
					promotionDiscountsY,
					promotionIndent,
					"Title",
					"Титул",
					unit.promotionCosts.isTitleDiscount(),
					0,
					unit.promotionCosts.titleDiscount);
			
			// The heading is drawn only when at least one row was drawn. drawnRows stays 0 only if
			// all three discounts are 0.
			if (drawnRows != 0)
				if (GameSettings.languageEn)
					graphics.drawText("Promotion discounts", promotionTitleX, promotionDiscountY, 25, Align.CENTER, arialBold, 255, raceColor);
				else
					graphics.drawText("Скидки на повышение", promotionTitleX, promotionDiscountY, 25, Align.CENTER, arialBold, 255, raceColor);
		}
		else
		{
			// Same steps as the size-1 branch, using x 1301 and the y values 160 pixels higher.
			graphics.drawPixmap(unit.promotionScreenPortrait, 1301, 180);
			graphics.drawStrokeRect(
					1301,
					178,
					unit.promotionScreenPortrait.getWidth() + 2,
					unit.promotionScreenPortrait.getHeight() + 2,
					255,
					raceColor,
					3);
			
			int promotionCostY = 510;
			int promotionDiscountY = 670;
			int promotionDiscountsY = 685;
			int promotionIndent = 30;
			
			graphics.drawPromotionCost(unit, raceColor, promotionTitleX, promotionLabelX, promotionParameterX, promotionCostY);

			drawnRows = drawPromotionDiscountRow(
					drawnRows,
					promotionDiscountsY,
					promotionIndent,
					"Reputation",
					"Репутация",
					unit.promotionCosts.isReputationDiscount(),
					unit.promotionCosts.reputationDiscountThreshold,
					unit.promotionCosts.reputationDiscount);
			
			drawnRows = drawPromotionDiscountRow(
					drawnRows,
					promotionDiscountsY,
					promotionIndent,
					"Fame",
					"Известность",
					unit.promotionCosts.isFameDiscount(),
					unit.promotionCosts.fameDiscountThreshold,
					unit.promotionCosts.fameDiscount);
			
			drawnRows = drawPromotionDiscountRow(
					drawnRows,
					promotionDiscountsY,
					promotionIndent,
					"Title:",
					"Титул:",
					unit.promotionCosts.isTitleDiscount(),
					0,
					unit.promotionCosts.titleDiscount);
			
			if (drawnRows != 0)
				if (GameSettings.languageEn)
					graphics.drawText("Promotion discounts", promotionTitleX, promotionDiscountY, 25, Align.CENTER, arialBold, 255, raceColor);
				else
					graphics.drawText("Скидки на повышение", promotionTitleX, promotionDiscountY, 25, Align.CENTER, arialBold, 255, raceColor);
		}
	
		// Drawn last, so it stays on top of everything else.
		graphics.drawControlButton(back, controlBackX);
	}

	
	/**
	 * Releases the images this screen loaded: the background, the back icon, each tree portrait
	 * image and the working unit's panel portrait. Only the current working unit's portrait is
	 * still loaded at this point, because update disposes the previous one before each switch.
	 */
	@Override
	public void dispose()
	{
		background.dispose();
		back.dispose();
		
		// Slots that setPortraits left empty are skipped.
		for (UnitPromotionPortrait portrait : portraits)
			if (portrait != null)
				portrait.image.dispose();
		
		unit.disposePromotionScreenPortrait();		
	}
	
	
	/**
	 * Returns to a UnitScreen for game.parametersScreens.initialUnit, not the working unit, with
	 * true as the second argument and the source screen recorded at setup. The working unit from
	 * this screen is not passed on.
	 */
	private void back() throws Exception
	{
		// Disposed before the next screen is created, so this screen's images are freed before the
		// new screen loads its own.
		game.getCurrentScreen().dispose();
		game.setScreen(
				new UnitScreen(
						game.parametersScreens.initialUnit,
						true,
						game.parametersScreens.sourceScreen));
	}

	
	/**
	 * Opens a UnitScreen for the unit in the panel. Units are matched by English name. If the name
	 * is the initial unit's, the stored initialUnit object is reopened with true, as back does.
	 * Otherwise the working instance created on this screen is passed with false. Example: open on
	 * a unit, tap one of its child portraits, then tap the panel, and the child opens with false.
	 */
	private void mainPortraitClick() throws Exception
	{
		game.getCurrentScreen().dispose();
		
		// The comparison uses nameEN rather than object identity, because the working unit is
		// always a different object from initialUnit, even when it is of the same class.
		if (unit.nameEN.equals(game.parametersScreens.initialUnit.nameEN))
			game.setScreen(
					new UnitScreen(
							game.parametersScreens.initialUnit,
							true,
							game.parametersScreens.sourceScreen));
		else
			game.setScreen(
					new UnitScreen(
							unit,
							false,
							game.parametersScreens.sourceScreen));
	}
	
	
	/**
	 * Fills portraits with one node per unit in the working unit's promotion tree and links each
	 * node to the units it promotes into. The image size is chosen first from the unit's type and
	 * tier count. Race and class then pick a table. The five major races give fixed positions and
	 * their own links; every other race falls through to the final else, where positions and a
	 * straight chain of links come from promotionTiers.
	 */
	private void setPortraits()
	{
		// Every size chosen below keeps a 4:5 width-to-height ratio, for example 240x300, 144x180
		// and 120x150, so portraits shrink evenly. In the Neutral branch, fewer tiers get larger
		// images.
		int imagesWidth = 0;
		int imagesHeight = 0;
		
		if (unit.type == Type.Neutral)
		{
			if (unit.promotionTiers == 2)
			{
				imagesWidth = 240;
				imagesHeight = 300;
			}
			else if (unit.promotionTiers == 3)
			{
				imagesWidth = 200;
				imagesHeight = 250;
			}
			else if (unit.promotionTiers == 4)
			{
				imagesWidth = 160;
				imagesHeight = 200;
			}
			else
			{
				// Neutral units with any tier count other than 2, 3 or 4, including 5, get the
				// smallest Neutral size.
				imagesWidth = 140;
				imagesHeight = 175;
			}
		}
		else
		{
			// Units that are not Neutral get 144x180 only with 4 tiers; every other tier count
			// gets 120x150.
			if (unit.promotionTiers == 4)
			{
				imagesWidth = 144;
				imagesHeight = 180;
			}
			else
			{
				imagesWidth = 120;
				imagesHeight = 150;
			}
		}
		
		// The Orc, Dwarf, Human, Undead and Elf tables give each node its own x and y and list
		// their links by hand. In each of these tables a child has a higher index than its parent.
		// Every index used in a link must be assigned first, because drawPromotionPortraits reads
		// children without a null check.
		if (unit.race == Unit.Race.Orc)
		{
			// Orc warriors: twelve nodes. The root has a single child at 1, and from there the
			// tree splits into two branches.
			if (unit.unitClass == UnitClass.Warrior)
			{
				// The first argument is the simple name of a class in the units package, which
				// update instantiates when this node is tapped. The image path names the file that
				// is scaled to imagesWidth by imagesHeight.
				portraits[0] = new UnitPromotionPortrait("Id4YoungWarrior",				490,	107,	"units/Id4YoungWarrior.jpg",			imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id5CommonSoldier",			683,	235,	"units/Id5CommonSoldier.jpg",			imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id6Soldier",					490,	360,	"units/Id6Soldier.jpg",					imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id7Cautery",					876,	360,	"units/Id7Cautery.jpg",					imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id8SkilledFighter",			321,	485,	"units/Id8SkilledFighter.jpg",			imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id9Pyromaniac",				1041,	485,	"units/Id9Pyromaniac.jpg",				imagesWidth, imagesHeight);
			
				portraits[6] = new UnitPromotionPortrait("Id10Chosen",					164,	610,	"units/Id10Chosen.jpg",					imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id11Veteran",					495,	610,	"units/Id11Veteran.jpg",				imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id12PrisonerOfHell",			876,	610,	"units/Id12PrisonerOfHell.jpg",			imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id13FireThrower",				1203,	610,	"units/Id13FireThrower.jpg",			imagesWidth, imagesHeight);
			
				portraits[10] = new UnitPromotionPortrait("Id14HeadOfTheTribe",			324,	735,	"units/Id14HeadOfTheTribe.jpg",			imagesWidth, imagesHeight);
				portraits[11] = new UnitPromotionPortrait("Id15SwordMaster",			661,	735,	"units/Id15SwordMaster.jpg",			imagesWidth, imagesHeight);
					
				// Each link is drawn as an elbow line. Example with 120x150 images: node 0 at
				// (490,107) has its center at (550,182) and node 1 at (683,235) has its center at
				// (743,310). The line runs from (550,182) across to (743,182), then down to
				// (743,310).
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[3].childrenUnits.add(portraits[5]);
				portraits[4].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
				portraits[7].childrenUnits.add(portraits[10]);
				portraits[7].childrenUnits.add(portraits[11]);
			}
			else if (unit.unitClass == UnitClass.Archer)
			{
				// Orc archers: eleven nodes. The root splits into two children at once, and node 7
				// leads to the single last node, 10.
				portraits[0] = new UnitPromotionPortrait("Id16Acolyte",					656,	107,	"units/Id16Acolyte.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id17Beater",					344,	262,	"units/Id17Beater.jpg",					imagesWidth, imagesHeight);
				portraits[2] = new UnitPromotionPortrait("Id18WitchDoctorDisciple",		979,	262,	"units/Id18WitchDoctorDisciple.jpg",	imagesWidth, imagesHeight);
				
				portraits[3] = new UnitPromotionPortrait("Id19SpearThrower",			181,	416,	"units/Id19SpearThrower.jpg",			imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id20AxeThrower",				500,	416,	"units/Id20AxeThrower.jpg",				imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id21WitchDoctor",				817,	416,	"units/Id21WitchDoctor.jpg",			imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id22Renounced",				1140,	416,	"units/Id22Renounced.jpg",				imagesWidth, imagesHeight);
			
				portraits[7] = new UnitPromotionPortrait("Id23SpearMaster",				344,	572,	"units/Id23SpearMaster.jpg",			imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id24Berserker",				656,	572,	"units/Id24Berserker.jpg",				imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id25LightningLord",			979,	572,	"units/Id25LightningLord.jpg",			imagesWidth, imagesHeight);
			
				portraits[10] = new UnitPromotionPortrait("Id26MainstayOfTheTribe",		499,	727,	"units/Id26MainstayOfTheTribe.jpg",		imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[0].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[1].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[2].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[4].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
				portraits[7].childrenUnits.add(portraits[10]);
			}
			else if (unit.unitClass == UnitClass.Mage)
			{
				// Orc mages: eight nodes. Node 1 has three children, at 2, 3 and 4.
				portraits[0] = new UnitPromotionPortrait("Id27WildDancer",				566,	107,	"units/Id27WildDancer.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id28SpiritSpeaker",			748,	302,	"units/Id28SpiritSpeaker.jpg",			imagesWidth, imagesHeight);
			
				portraits[2] = new UnitPromotionPortrait("Id29Recluse",					214,	497,	"units/Id29Recluse.jpg",				imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id30Alchemist",				563,	497,	"units/Id30Alchemist.jpg",				imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id31SpiritualShaman",			918,	497,	"units/Id31SpiritualShaman.jpg",		imagesWidth, imagesHeight);
			
				portraits[5] = new UnitPromotionPortrait("Id32Outcast",					388,	692,	"units/Id32Outcast.jpg",				imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id33KeepersOfTheTribe",		743,	692,	"units/Id33KeepersOfTheTribe.jpg",		imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id34MadOracle",				1093,	692,	"units/Id34MadOracle.jpg",				imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[1].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[4].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
			}
			else if (unit.unitClass == UnitClass.Giant)
			{
				// Orc giants: ten nodes. Like the other Giant-class tables here, it loads image
				// files whose names end in Small.
				portraits[0] = new UnitPromotionPortrait("Id35YoungMinotaur",			456,	107,	"units/Id35YoungMinotaurSmall.jpg",		imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id36MatureBull",				611,	262,	"units/Id36MatureBullSmall.jpg",		imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id37MinotaurWarrior",			301,	417,	"units/Id37MinotaurWarriorSmall.jpg",	imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id38MinotaurCaster",			924,	417,	"units/Id38MinotaurCasterSmall.jpg",	imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id39StoneThrower",			142,	572,	"units/Id39StoneThrowerSmall.jpg",		imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id40RagingBeast",				456,	572,	"units/Id40RagingBeastSmall.jpg",		imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id41UncontrollableBeast",		767,	572,	"units/Id41UncontrollableBeastSmall.jpg",imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id42DestroyerOfWorlds",		1083,	572,	"units/Id42DestroyerOfWorldsSmall.jpg",	imagesWidth, imagesHeight);

				portraits[8] = new UnitPromotionPortrait("Id43Devastator",				301,	727,	"units/Id43DevastatorSmall.jpg",		imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id44SentinelOfBeing",			611,	727,	"units/Id44SentinelOfBeingSmall.jpg",	imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
			}
		}
		else if (unit.race == Unit.Race.Dwarf)
		{
			if (unit.unitClass == UnitClass.Warrior)
			{
				// Dwarf warriors: fourteen nodes. Node 6 at x 1045 leads to nodes 10 and 11, and
				// nodes 8 and 9 each lead to one final node.
				portraits[0] = new UnitPromotionPortrait("Id48InexperiencedDwarf",		451,	107,	"units/Id48InexperiencedDwarf.jpg",			imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id49Strongman",				600,	235,	"units/Id49Strongman.jpg",					imagesWidth, imagesHeight);
			
				portraits[2] = new UnitPromotionPortrait("Id50Viking",					448,	360,	"units/Id50Viking.jpg",						imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id51Serviceman",				830,	360,	"units/Id51Serviceman.jpg",					imagesWidth, imagesHeight);
			
				portraits[4] = new UnitPromotionPortrait("Id52Argus",					292,	485,	"units/Id52Argus.jpg",						imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id53DwarfWarrior",			600,	485,	"units/Id53DwarfWarrior.jpg",				imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id54Rifleman",				1045,	485,	"units/Id54Rifleman.jpg",					imagesWidth, imagesHeight);
			
				portraits[7] = new UnitPromotionPortrait("Id55AdamantProtector",		137,	610,	"units/Id55AdamantProtector.jpg",			imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id56General",					448,	610,	"units/Id56General.jpg",					imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id57Favorit",					751,	610,	"units/Id57Favorit.jpg",					imagesWidth, imagesHeight);
				portraits[10] = new UnitPromotionPortrait("Id58Bomber",					898,	610,	"units/Id58Bomber.jpg",						imagesWidth, imagesHeight);
				portraits[11] = new UnitPromotionPortrait("Id59Racketeer",				1195,	610,	"units/Id59Racketeer.jpg",					imagesWidth, imagesHeight);
			
				portraits[12] = new UnitPromotionPortrait("Id60BloodthirstyStrategist",	292,	735,	"units/Id60BloodthirstyStrategist.jpg",		imagesWidth, imagesHeight);
				portraits[13] = new UnitPromotionPortrait("Id61DwarfKing",				600,	735,	"units/Id61DwarfKing.jpg",					imagesWidth, imagesHeight);
					
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
				portraits[6].childrenUnits.add(portraits[10]);
				portraits[6].childrenUnits.add(portraits[11]);
				portraits[6].childrenUnits.add(portraits[11]);
				portraits[8].childrenUnits.add(portraits[12]);
				portraits[9].childrenUnits.add(portraits[13]);
			}
			else if (unit.unitClass == UnitClass.Archer)
			{
				// Dwarf archers: twelve nodes. The root splits into two children at once, and
				// nodes 6 and 7 each lead to one final node.
				portraits[0] = new UnitPromotionPortrait("Id62Crossbowman",				658,	107,	"units/Id62Crossbowman.jpg",			imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id63Scholar",					504,	261,	"units/Id63Scholar.jpg",				imagesWidth, imagesHeight);
				portraits[2] = new UnitPromotionPortrait("Id64Troublemaker",			812,	261,	"units/Id64Troublemaker.jpg",			imagesWidth, imagesHeight);
				
				portraits[3] = new UnitPromotionPortrait("Id65Magician",				349,	416,	"units/Id65Magician.jpg",				imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id66Stormbreaker",			658,	416,	"units/Id66Stormbreaker.jpg",			imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id67Rowdy",					964,	416,	"units/Id67Rowdy.jpg",					imagesWidth, imagesHeight);
				
				portraits[6] = new UnitPromotionPortrait("Id68Thaumaturge",				196,	571,	"units/Id68Thaumaturge.jpg",			imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id69Elementalist",			504,	571,	"units/Id69Elementalist.jpg",			imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id70StormShooter",			812,	571,	"units/Id70StormShooter.jpg",			imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id71Insurgent",				1116,	571,	"units/Id71Insurgent.jpg",				imagesWidth, imagesHeight);
				
				portraits[10] = new UnitPromotionPortrait("Id72Runemaster",				349,	726,	"units/Id72Runemaster.jpg",				imagesWidth, imagesHeight);
				portraits[11] = new UnitPromotionPortrait("Id73LordOfTheStorm",			658,	726,	"units/Id73LordOfTheStorm.jpg",			imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[0].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
				portraits[6].childrenUnits.add(portraits[10]);
				portraits[7].childrenUnits.add(portraits[11]);
			}
			else if (unit.unitClass == UnitClass.Mage)
			{
				// Dwarf mages: eight nodes. Only node 4 continues past the third row, to node 7.
				portraits[0] = new UnitPromotionPortrait("Id74Talented",				652,	107,	"units/Id74Talented.jpg",		imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id75Blacksmith",				384,	302,	"units/Id75Blacksmith.jpg",		imagesWidth, imagesHeight);
				portraits[2] = new UnitPromotionPortrait("Id76Templar",					923,	302,	"units/Id76Templar.jpg",			imagesWidth, imagesHeight);
						
				portraits[3] = new UnitPromotionPortrait("Id77Experimenter",			207,	497,	"units/Id77Experimenter.jpg",	imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id78Advisor",					562,	497,	"units/Id78Advisor.jpg",		imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id79Priest",					749,	497,	"units/Id79Priest.jpg",			imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id80Ecclesiastic",			1099,	497,	"units/Id80Ecclesiastic.jpg",	imagesWidth, imagesHeight);
					
				portraits[7] = new UnitPromotionPortrait("Id81Elder",					384,	692,	"units/Id81Elder.jpg",			imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[0].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[1].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[2].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
			}
			else if (unit.unitClass == UnitClass.Giant)
			{
				// Dwarf giants: ten nodes, in rows at y 107, 262, 417, 572 and 727.
				portraits[0] = new UnitPromotionPortrait("Id82Giant",					489,	107,	"units/Id82GiantSmall.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id83MountainGiant",			643,	262,	"units/Id83MountainGiantSmall.jpg",		imagesWidth, imagesHeight);
			
				portraits[2] = new UnitPromotionPortrait("Id84IceGiant",				412,	417,	"units/Id84IceGiantSmall.jpg",			imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id85Colossus",				872,	417,	"units/Id85ColossusSmall.jpg",			imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id86RuthlessGiant",			256,	572,	"units/Id86RuthlessGiantSmall.jpg",		imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id87Atlas",					566,	572,	"units/Id87AtlasSmall.jpg",				imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id88BoltThrower",				718,	572,	"units/Id88BoltThrowerSmall.jpg",		imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id89Creator",					1025,	572,	"units/Id89CreatorSmall.jpg",			imagesWidth, imagesHeight);
				
				portraits[8] = new UnitPromotionPortrait("Id90Titan",					412,	727,	"units/Id90TitanSmall.jpg",				imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id91HeavenCrusher",			872,	727,	"units/Id91HeavenCrusherSmall.jpg",		imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[6].childrenUnits.add(portraits[9]);
			}
		}
		else if (unit.race == Unit.Race.Human)
		{
			if (unit.unitClass == UnitClass.Warrior)
			{
				// Human warriors: eleven nodes. Node 6 leads to both nodes in the bottom row.
				portraits[0] = new UnitPromotionPortrait("Id95Squire",					645,	107,	"units/Id95Squire.jpg",					imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id96Crusader",				493,	262,	"units/Id96Crusader.jpg",				imagesWidth, imagesHeight);
				portraits[2] = new UnitPromotionPortrait("Id97Knight",					796,	262,	"units/Id97Knight.jpg",					imagesWidth, imagesHeight);
					
				portraits[3] = new UnitPromotionPortrait("Id98Paladin",					340,	417,	"units/Id98Paladin.jpg",				imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id99NobleKnight",				948,	417,	"units/Id99NobleKnight.jpg",			imagesWidth, imagesHeight);
				
				portraits[5] = new UnitPromotionPortrait("Id100WarriorOfTheLord",		165,	572,	"units/Id100WarriorOfTheLord.jpg",		imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id101DarkPaladin",			493,	572,	"units/Id101DarkPaladin.jpg",			imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id102Aristocrat",				796,	572,	"units/Id102Aristocrat.jpg",			imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id103Champion",				1100,	572,	"units/Id103Champion.jpg",				imagesWidth, imagesHeight);
				
				portraits[9] = new UnitPromotionPortrait("Id104DarkOverlord",			340,	727,	"units/Id104DarkOverlord.jpg",			imagesWidth, imagesHeight);
				portraits[10] = new UnitPromotionPortrait("Id105EnvoyOfChaos",			645,	727,	"units/Id105EnvoyOfChaos.jpg",			imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[0].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[3].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
				portraits[4].childrenUnits.add(portraits[8]);
				portraits[6].childrenUnits.add(portraits[9]);
				portraits[6].childrenUnits.add(portraits[10]);
			}
			else if (unit.unitClass == UnitClass.Archer)
			{
				// Human archers: ten nodes. Node 1 has three children, at 2, 3 and 4.
				portraits[0] = new UnitPromotionPortrait("Id106Scout",					454,	107,	"units/Id106Scout.jpg",					imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id107Pathfinder",				606,	262,	"units/Id107Pathfinder.jpg",			imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id108Archer",					454,	417,	"units/Id108Archer.jpg",				imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id109Brigand",				756,	417,	"units/Id109Brigand.jpg",				imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id110Bandit",					910,	417,	"units/Id110Bandit.jpg",				imagesWidth, imagesHeight);
				
				portraits[5] = new UnitPromotionPortrait("Id111ShadowProwler",			299,	572,	"units/Id111ShadowProwler.jpg",			imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id112Avenger",				606,	572,	"units/Id112Avenger.jpg",				imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id113Assassin",				1065,	572,	"units/Id113Assassin.jpg",				imagesWidth, imagesHeight);
				
				portraits[8] = new UnitPromotionPortrait("Id114NightSniper",			454,	727,	"units/Id114NightSniper.jpg",			imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id115Ultor",					756,	727,	"units/Id115Ultor.jpg",					imagesWidth, imagesHeight);
						
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[1].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[2].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[6].childrenUnits.add(portraits[9]);
			}
			else if (unit.unitClass == UnitClass.Mage)
			{
				// Human mages: eight nodes. Node 4 leads to both nodes in the bottom row.
				portraits[0] = new UnitPromotionPortrait("Id116Novice",					495,	107,	"units/Id116Novice.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id117Adept",					673,	262,	"units/Id117Adept.jpg",					imagesWidth, imagesHeight);
					
				portraits[2] = new UnitPromotionPortrait("Id118Wizard",					495,	417,	"units/Id118Wizard.jpg",				imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id119Pervert",				850,	417,	"units/Id119Pervert.jpg",				imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id120Mage",					673,	572,	"units/Id120Mage.jpg",					imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id121Renegade",				1023,	572,	"units/Id121Renegade.jpg",				imagesWidth, imagesHeight);
				
				portraits[6] = new UnitPromotionPortrait("Id122Archmage",				495,	727,	"units/Id122Archmage.jpg",				imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id123Patriarch",				850,	727,	"units/Id123Patriarch.jpg",				imagesWidth, imagesHeight);
					
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[3].childrenUnits.add(portraits[5]);
				portraits[4].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
			}
			else if (unit.unitClass == UnitClass.Support)
			{
				// Human support units: nine nodes. Node 5 leads to the single bottom node, 8.
				portraits[0] = new UnitPromotionPortrait("Id124Cultist",				490,	107,	"units/Id124Cultist.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id125Obsessed",				640,	262,	"units/Id125Obsessed.jpg",				imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id126Faceless",				415,	417,	"units/Id126Faceless.jpg",				imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id127Defiler",				866,	417,	"units/Id127Defiler.jpg",				imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id128DarkAngel",				264,	572,	"units/Id128DarkAngel.jpg",				imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id129Damned",					565,	572,	"units/Id129Damned.jpg",					imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id130HarvesterOfSorrow",		716,	572,	"units/Id130HarvesterOfSorrow.jpg",		imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id131SoulKeeper",				1016,	572,	"units/Id131SoulKeeper.jpg",			imagesWidth, imagesHeight);
				
				portraits[8] = new UnitPromotionPortrait("Id132Doomed",					415,	727,	"units/Id132Doomed.jpg",				imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
			}
		}
		else if (unit.race == Unit.Race.Undead)
		{
			if (unit.unitClass == UnitClass.Warrior)
			{
				// Undead warriors: ten nodes. Node 5 leads to both nodes in the bottom row.
				portraits[0] = new UnitPromotionPortrait("Id136SkeletonWarrior",		506,	107,	"units/Id136SkeletonWarrior.jpg",		imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id137SkeletonSamurai",		664,	262,	"units/Id137SkeletonSamurai.jpg",		imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id138Mauler",					349,	417,	"units/Id138Mauler.jpg",				imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id139DeathMessenger",			977,	417,	"units/Id139DeathMessenger.jpg",		imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id140Wraithguard",			191,	572,	"units/Id140Wraithguard.jpg",			imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id141FallenAngel",			507,	572,	"units/Id141FallenAngel.jpg",			imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id142Enslaver",				822,	572,	"units/Id142Enslaver.jpg",				imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id143DeadlyTies",				1129,	572,	"units/Id143DeadlyTies.jpg",			imagesWidth, imagesHeight);
				
				portraits[8] = new UnitPromotionPortrait("Id144LifeStealer",			349,	727,	"units/Id144LifeStealer.jpg",			imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id145LordOfDarkness",			664,	727,	"units/Id145LordOfDarkness.jpg",		imagesWidth, imagesHeight);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
			}
			else if (unit.unitClass == UnitClass.Archer)
			{
				// Undead archers: eight nodes in four rows, with the larger vertical steps of 195
				// used when the tree has fewer rows.
				portraits[0] = new UnitPromotionPortrait("Id146LostSoul",				475,	107,	"units/Id146LostSoul.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id147Ghost",					659,	302,	"units/Id147Ghost.jpg",					imagesWidth, imagesHeight);
			
				portraits[2] = new UnitPromotionPortrait("Id148Shadow",					361,	497,	"units/Id148Shadow.jpg",				imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id149Apparition",				929,	497,	"units/Id149Apparition.jpg",			imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id150AngrySpirit",			175,	692,	"units/Id150AngrySpirit.jpg",			imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id151Chill",					546,	692,	"units/Id151Chill.jpg",					imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id152FacesOfDeath",			745,	692,	"units/Id152FacesOfDeath.jpg",			imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id153IncarnationOfFear",		1109,	692,	"units/Id153IncarnationOfFear.jpg",		imagesWidth, imagesHeight);
							
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
			}
			else if (unit.unitClass == UnitClass.Mage)
			{
				// Undead mages: all sixteen slots are used. Nodes 12 and 13 each lead to one
				// further node, 14 and 15, which fills the array to its last index.
				portraits[0] = new UnitPromotionPortrait("Id154Bokor",					748,	107,	"units/Id154Bokor.jpg",					imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id155Warlock",				589,	234,	"units/Id155Warlock.jpg",				imagesWidth, imagesHeight);
				portraits[2] = new UnitPromotionPortrait("Id156MurderThirsty",			903,	234,	"units/Id156MurderThirsty.jpg",			imagesWidth, imagesHeight);
						
				portraits[3] = new UnitPromotionPortrait("Id157WallowedInSins",			427,	359,	"units/Id157WallowedInSins.jpg",		imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id158Nightmare",				748,	359,	"units/Id158Nightmare.jpg",				imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id159DarknessWalker",			1058,	359,	"units/Id159DarknessWalker.jpg",		imagesWidth, imagesHeight);

				portraits[6] = new UnitPromotionPortrait("Id160SkeletonMage",			263,	484,	"units/Id160SkeletonMage.jpg",			imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id161Necromancer",			589,	484,	"units/Id161Necromancer.jpg",			imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id162Reaper",					906,	484,	"units/Id162Reaper.jpg",				imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id163HarbingerOfDeath",		1212,	484,	"units/Id163HarbingerOfDeath.jpg",		imagesWidth, imagesHeight);
						
				portraits[10] = new UnitPromotionPortrait("Id164AbyssTamer",			101,	609,	"units/Id164AbyssTamer.jpg",			imagesWidth, imagesHeight);
				portraits[11] = new UnitPromotionPortrait("Id165Demolisher",			263,	680,	"units/Id165Demolisher.jpg",			imagesWidth, imagesHeight);
				portraits[12] = new UnitPromotionPortrait("Id166Vampire",				427,	609,	"units/Id166Vampire.jpg",				imagesWidth, imagesHeight);
				portraits[13] = new UnitPromotionPortrait("Id167Lich",					751,	609,	"units/Id167Lich.jpg",					imagesWidth, imagesHeight);
				
				portraits[14] = new UnitPromotionPortrait("Id168VampireLord",			589,	734,	"units/Id168VampireLord.jpg",			imagesWidth, imagesHeight);
				portraits[15] = new UnitPromotionPortrait("Id169ParamountLich",			906,	734,	"units/Id169ParamountLich.jpg",			imagesWidth, imagesHeight);
					
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[0].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
				portraits[6].childrenUnits.add(portraits[10]);
				portraits[6].childrenUnits.add(portraits[11]);
				portraits[7].childrenUnits.add(portraits[12]);
				portraits[7].childrenUnits.add(portraits[13]);
				portraits[12].childrenUnits.add(portraits[14]);
				portraits[13].childrenUnits.add(portraits[15]);
			}
			else if (unit.unitClass == UnitClass.Giant)
			{
				// Undead giants: eleven nodes. Node 6 leads to two of the three bottom-row nodes,
				// and node 5 leads to the third.
				portraits[0] = new UnitPromotionPortrait("Id170GraveWorm",				465,	107,	"units/Id170GraveWormSmall.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id171BoneGravedigger",		616,	262,	"units/Id171BoneGravediggerSmall.jpg",			imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id172BoneDragon",				314,	417,	"units/Id172BoneDragonSmall.jpg",				imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id173KeeperOfTheCrypt",		920,	417,	"units/Id173KeeperOfTheCryptSmall.jpg",			imagesWidth, imagesHeight);
				
				portraits[4] = new UnitPromotionPortrait("Id174DragonNecromancer",		162,	572,	"units/Id174DragonNecromancerSmall.jpg",		imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id175HopesDevourer",			465,	572,	"units/Id175HopesDevourerSmall.jpg",			imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id176DragonOfDoom",			768,	572,	"units/Id176DragonOfDoomSmall.jpg",				imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id177Scavenger",				1072,	572,	"units/Id177ScavengerSmall.jpg",				imagesWidth, imagesHeight);
				
				portraits[8] = new UnitPromotionPortrait("Id178SmashingHorror",			314,	727,	"units/Id178SmashingHorrorSmall.jpg",			imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id179Dracolich",				616,	727,	"units/Id179DracolichSmall.jpg",				imagesWidth, imagesHeight);
				portraits[10] = new UnitPromotionPortrait("Id180IceDragon",				920,	727,	"units/Id180IceDragonSmall.jpg",				imagesWidth, imagesHeight);
						
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[6].childrenUnits.add(portraits[9]);
				portraits[6].childrenUnits.add(portraits[10]);
			}
		}
		else if (unit.race == Unit.Race.Elf)
		{
			if (unit.unitClass == UnitClass.Warrior)
			{
				// Elf warriors: seven nodes, in rows at y 107, 302, 497 and 692.
				portraits[0] = new UnitPromotionPortrait("Id184ElfSwordsman",			471,	107,	"units/Id184ElfSwordsman.jpg",		imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id185Guardsman",				650,	302,	"units/Id185Guardsman.jpg",			imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id186CruelWarrior",			471,	497,	"units/Id186CruelWarrior.jpg",		imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id187Chastener",				828,	497,	"units/Id187Chastener.jpg",			imagesWidth, imagesHeight);
						
				portraits[4] = new UnitPromotionPortrait("Id188GrimRider",				290,	692,	"units/Id188GrimRider.jpg",			imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id189Bladedancer",			650,	692,	"units/Id189Bladedancer.jpg",		imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id190Executioner",			1007,	692,	"units/Id190Executioner.jpg",		imagesWidth, imagesHeight);
					
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
			}
			else if (unit.unitClass == UnitClass.Archer)
			{
				// Elf archers: twelve nodes. Node 10 has a child of its own, 11, which sits alone
				// in the bottom row.
				portraits[0] = new UnitPromotionPortrait("Id191ElfScout",				741,	107,	"units/Id191ElfScout.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id192PrecisionShooter",		584,	234,	"units/Id192PrecisionShooter.jpg",		imagesWidth, imagesHeight);
				portraits[2] = new UnitPromotionPortrait("Id193Huntress",				896,	234,	"units/Id193Huntress.jpg",				imagesWidth, imagesHeight);
								
				portraits[3] = new UnitPromotionPortrait("Id194Patrolman",				427,	359,	"units/Id194Patrolman.jpg",				imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id195DarkRanger",				741,	359,	"units/Id195DarkRanger.jpg",			imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id196InvisibleWarrior",		1051,	359,	"units/Id196InvisibleWarrior.jpg",		imagesWidth, imagesHeight);

				portraits[6] = new UnitPromotionPortrait("Id197Marauder",				270,	484,	"units/Id197Marauder.jpg",				imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id198Sentry",					584,	484,	"units/Id198Sentry.jpg",				imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id199DarkEssence",			896,	484,	"units/Id199DarkEssence.jpg",			imagesWidth, imagesHeight);
					
				portraits[9] = new UnitPromotionPortrait("Id200Scorpion",				427,	610,	"units/Id200Scorpion.jpg",				imagesWidth, imagesHeight);
				portraits[10] = new UnitPromotionPortrait("Id201Predator",				741,	610,	"units/Id201Predator.jpg",				imagesWidth, imagesHeight);
				
				portraits[11] = new UnitPromotionPortrait("Id202Exterminator",			896,	735,	"units/Id202Exterminator.jpg",			imagesWidth, imagesHeight);
						
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[0].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[7].childrenUnits.add(portraits[9]);
				portraits[7].childrenUnits.add(portraits[10]);
				portraits[10].childrenUnits.add(portraits[11]);
			}
			else if (unit.unitClass == UnitClass.Mage)
			{
				// Elf mages: ten nodes. Node 5 leads to both nodes in the bottom row.
				portraits[0] = new UnitPromotionPortrait("Id203Herbalist",				507,	107,	"units/Id203Herbalist.jpg",				imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id204Magus",					660,	262,	"units/Id204Magus.jpg",					imagesWidth, imagesHeight);
				
				portraits[2] = new UnitPromotionPortrait("Id205Druid",					355,	417,	"units/Id205Druid.jpg",					imagesWidth, imagesHeight);
				portraits[3] = new UnitPromotionPortrait("Id206WindVoyager",			966,	417,	"units/Id206WindVoyager.jpg",			imagesWidth, imagesHeight);
						
				portraits[4] = new UnitPromotionPortrait("Id207SoulArsonist",			201,	572,	"units/Id207SoulArsonist.jpg",			imagesWidth, imagesHeight);
				portraits[5] = new UnitPromotionPortrait("Id208Archdruid",				508,	572,	"units/Id208Archdruid.jpg",				imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id209Drottar",				815,	572,	"units/Id209Drottar.jpg",				imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id210SonOfTheStorm",			1119,	572,	"units/Id210SonOfTheStorm.jpg",			imagesWidth, imagesHeight);
						
				portraits[8] = new UnitPromotionPortrait("Id211RiverSpirit",			355,	727,	"units/Id211RiverSpirit.jpg",			imagesWidth, imagesHeight);
				portraits[9] = new UnitPromotionPortrait("Id212LordOfTheForest",		661,	727,	"units/Id212LordOfTheForest.jpg",		imagesWidth, imagesHeight);
					
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[2].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[3].childrenUnits.add(portraits[7]);
				portraits[5].childrenUnits.add(portraits[8]);
				portraits[5].childrenUnits.add(portraits[9]);
			}
			else if (unit.unitClass == UnitClass.Giant)
			{
				// Elf giants: eleven nodes. The root splits into two children at once, and node 6
				// leads to both bottom-row nodes.
				portraits[0] = new UnitPromotionPortrait("Id213YoungCentaur",			649,	107,	"units/Id213YoungCentaurSmall.jpg",			imagesWidth, imagesHeight);
				
				portraits[1] = new UnitPromotionPortrait("Id214CentaurWarrior",			495,	262,	"units/Id214CentaurWarriorSmall.jpg",			imagesWidth, imagesHeight);
				portraits[2] = new UnitPromotionPortrait("Id215Hybrid",					802,	262,	"units/Id215HybridSmall.jpg",					imagesWidth, imagesHeight);
				
				portraits[3] = new UnitPromotionPortrait("Id216WastelandEnslaver",		342,	417,	"units/Id216WastelandEnslaverSmall.jpg",		imagesWidth, imagesHeight);
				portraits[4] = new UnitPromotionPortrait("Id217Mutant",					957,	417,	"units/Id217MutantSmall.jpg",					imagesWidth, imagesHeight);
			
				portraits[5] = new UnitPromotionPortrait("Id218FearlessSpoiler",		189,	572,	"units/Id218FearlessSpoilerSmall.jpg",			imagesWidth, imagesHeight);
				portraits[6] = new UnitPromotionPortrait("Id219Monster",				495,	572,	"units/Id219MonsterSmall.jpg",					imagesWidth, imagesHeight);
				portraits[7] = new UnitPromotionPortrait("Id220TheThing",				802,	572,	"units/Id220TheThingSmall.jpg",					imagesWidth, imagesHeight);
				portraits[8] = new UnitPromotionPortrait("Id221CruelAnomaly",			1114,	572,	"units/Id221CruelAnomalySmall.jpg",				imagesWidth, imagesHeight);
					
				portraits[9] = new UnitPromotionPortrait("Id222Butcher",				342,	727,	"units/Id222ButcherSmall.jpg",					imagesWidth, imagesHeight);
				portraits[10] = new UnitPromotionPortrait("Id223SoullessCommander",		649,	727,	"units/Id223SoullessCommanderSmall.jpg",		imagesWidth, imagesHeight);
							
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[0].childrenUnits.add(portraits[2]);
				portraits[1].childrenUnits.add(portraits[3]);
				portraits[2].childrenUnits.add(portraits[4]);
				portraits[3].childrenUnits.add(portraits[5]);
				portraits[3].childrenUnits.add(portraits[6]);
				portraits[4].childrenUnits.add(portraits[7]);
				portraits[4].childrenUnits.add(portraits[8]);
				portraits[6].childrenUnits.add(portraits[9]);
				portraits[6].childrenUnits.add(portraits[10]);
			}
		}
		else
		{
			// The remaining races build nodes without positions; the promotionTiers block at the
			// end places them and links them into a single chain. Each table must therefore assign
			// at least promotionTiers slots, because that block calls setXY on them directly. A
			// race or class not listed here leaves the slots empty.
			if (unit.race == Unit.Race.Gnoll)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					// Gnoll warriors with 5 tiers get the five-node line; any other tier count
					// gets the three-node line below.
					if (unit.promotionTiers == 5)
					{
						// The four-argument constructor leaves x and y at 0 until the
						// promotionTiers block sets them.
						portraits[0] = new UnitPromotionPortrait("Id224SlimsyGnoll",			"units/Id224SlimsyGnoll.jpg",			imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id225GnollFighter",			"units/Id225GnollFighter.jpg",			imagesWidth, imagesHeight);
						
						portraits[2] = new UnitPromotionPortrait("Id226GnollSergeant",			"units/Id226GnollSergeant.jpg",			imagesWidth, imagesHeight);
						
						portraits[3] = new UnitPromotionPortrait("Id227GnollLieutenant",		"units/Id227GnollLieutenant.jpg",		imagesWidth, imagesHeight);
							
						portraits[4] = new UnitPromotionPortrait("Id228GnollCommander",			"units/Id228GnollCommander.jpg",		imagesWidth, imagesHeight);
					}
					else
					{
						portraits[0] = new UnitPromotionPortrait("Id229GnollPsycho",			"units/Id229GnollPsycho.jpg",			imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id230GnollEncroacher",		"units/Id230GnollEncroacher.jpg",		imagesWidth, imagesHeight);
						
						portraits[2] = new UnitPromotionPortrait("Id231SavageGnoll",			"units/Id231SavageGnoll.jpg",			imagesWidth, imagesHeight);
					}
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id233GnollArcher",			"units/Id233GnollArcher.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id234GnollRanger",			"units/Id234GnollRanger.jpg",			imagesWidth, imagesHeight);
					
					portraits[2] = new UnitPromotionPortrait("Id235GnollRifleman",			"units/Id235GnollRifleman.jpg",			imagesWidth, imagesHeight);
					portraits[3] = new UnitPromotionPortrait("Id236GnollGrenader",			"units/Id236GnollGrenader.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id237GnollThaumaturge",		"units/Id237GnollThaumaturge.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id238GnollWizard",			"units/Id238GnollWizard.jpg",			imagesWidth, imagesHeight);
				
					portraits[0].childrenUnits.add(portraits[1]);
				}
				else if (unit.unitClass == UnitClass.Support)
				{
					portraits[0] = new UnitPromotionPortrait("Id239ColdBloodedGnoll",		"units/Id239ColdBloodedGnoll.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id240GnollTactic",			"units/Id240GnollTactic.jpg",			imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.WildAnimal)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					// The choice uses the working unit's English name. Any of the three wolf names
					// picks the wolf line; any other warrior of this race gets the deer line.
					if (unit.nameEN.equals("Wolf") || unit.nameEN.equals("Dire wolf") || unit.nameEN.equals("Desecrated wolf"))
					{
						portraits[0] = new UnitPromotionPortrait("Id243Wolf",					"units/Id243Wolf.jpg",					imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id244DireWolf",				"units/Id244DireWolf.jpg",				imagesWidth, imagesHeight);
					
						portraits[2] = new UnitPromotionPortrait("Id245DesecratedWolf",			"units/Id245DesecratedWolf.jpg",		imagesWidth, imagesHeight);
					}
					else
					{
						portraits[0] = new UnitPromotionPortrait("Id247Deer",					"units/Id247Deer.jpg",					imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id248SublimeDeer",			"units/Id248SublimeDeer.jpg",			imagesWidth, imagesHeight);
						
						portraits[2] = new UnitPromotionPortrait("Id249SpiritDeer",				"units/Id249SpiritDeer.jpg",			imagesWidth, imagesHeight);
					}
				}
			}
			else if (unit.race == Unit.Race.GoblinsOgres)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					// Two tiers pick the goblin pair; any other tier count picks the three-node
					// line.
					if (unit.promotionTiers == 2)
					{
						portraits[0] = new UnitPromotionPortrait("Id255GoblinSwordsman",			"units/Id255GoblinSwordsman.jpg",		imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id256GoblinAxeman",				"units/Id256GoblinAxeman.jpg",			imagesWidth, imagesHeight);
					}
					else
					{
						portraits[0] = new UnitPromotionPortrait("Id257Bulldozer",					"units/Id257Bulldozer.jpg",				imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id258ToughGiant",					"units/Id258ToughGiant.jpg",			imagesWidth, imagesHeight);
						
						portraits[2] = new UnitPromotionPortrait("Id259Ogre",						"units/Id259Ogre.jpg",					imagesWidth, imagesHeight);
					}
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id262GoblinMiscreant",				"units/Id262GoblinMiscreant.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id263GoblinWitch",					"units/Id263GoblinWitch.jpg",			imagesWidth, imagesHeight);
					
					portraits[2] = new UnitPromotionPortrait("Id264FeralGoblin",					"units/Id264FeralGoblin.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id265GoblinDisciple",					"units/Id265GoblinDisciple.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id266GoblinMage",						"units/Id266GoblinMage.jpg",			imagesWidth, imagesHeight);
					
					portraits[2] = new UnitPromotionPortrait("Id267Electron",						"units/Id267Electron.jpg",				imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Support)
				{
					portraits[0] = new UnitPromotionPortrait("Id268GoblinShaman",					"units/Id268GoblinShaman.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id269GoblinVoodooShaman",				"units/Id269GoblinVoodooShaman.jpg",	imagesWidth, imagesHeight);
					
					portraits[2] = new UnitPromotionPortrait("Id270GoblinVoodooPriest",				"units/Id270GoblinVoodooPriest.jpg",	imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Harpy)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id273HarpyScout",						"units/Id273HarpyScout.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id274ViciousHarpy",					"units/Id274ViciousHarpy.jpg",			imagesWidth, imagesHeight);
					
					portraits[2] = new UnitPromotionPortrait("Id275PervertHarpy",					"units/Id275PervertHarpy.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id276HarpyRaider",					"units/Id276HarpyRaider.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id277HarpyHijacker",					"units/Id277HarpyHijacker.jpg",			imagesWidth, imagesHeight);			
				}		
			}
			else if (unit.race == Unit.Race.HumansElfs)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					// The simple name is taken from a direct class reference. Because that class
					// is imported from the units package, the name update joins to that package
					// resolves to this same class.
					portraits[0] = new UnitPromotionPortrait(Id428PiousWarrior.class.getSimpleName(),	
																									"units/Id428PiousWarrior.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id281HeresyFighter",					"units/Id281HeresyFighter.jpg",			imagesWidth, imagesHeight);

					portraits[2] = new UnitPromotionPortrait("Id282HolyWarrior",					"units/Id282HolyWarrior.jpg",			imagesWidth, imagesHeight);

					portraits[3] = new UnitPromotionPortrait("Id283ObsessedWarrior",				"units/Id283ObsessedWarrior.jpg",		imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id285FemaleArcher",					"units/Id285FemaleArcher.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id286Ranger",							"units/Id286Ranger.jpg",				imagesWidth, imagesHeight);					
					
					portraits[2] = new UnitPromotionPortrait("Id287Slayer",							"units/Id287Slayer.jpg",				imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id288YoungSorceress",					"units/Id288YoungSorceress.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id289Sorceress",						"units/Id289Sorceress.jpg",				imagesWidth, imagesHeight);					
					
					portraits[2] = new UnitPromotionPortrait("Id290ForestChild",					"units/Id290ForestChild.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Giant)
				{
					portraits[0] = new UnitPromotionPortrait("Id292YoungUnicorn",					"units/Id292YoungUnicornSmall.jpg",		imagesWidth, imagesHeight);
						
					portraits[1] = new UnitPromotionPortrait("Id293Unicorn",						"units/Id293UnicornSmall.jpg",			imagesWidth, imagesHeight);
					
					portraits[2] = new UnitPromotionPortrait("Id294SoaringUnicorn",					"units/Id294SoaringUnicornSmall.jpg",	imagesWidth, imagesHeight);
				}
			}	
			else if (unit.race == Unit.Race.Werewolf)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id295ImmatureWerewolf",				"units/Id295ImmatureWerewolf.jpg",		imagesWidth, imagesHeight);

					portraits[1] = new UnitPromotionPortrait("Id296MatureWerewolf",					"units/Id296MatureWerewolf.jpg",		imagesWidth, imagesHeight);

					portraits[2] = new UnitPromotionPortrait("Id297Lycanthrope",					"units/Id297Lycanthrope.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id299WerewolfFireRaiser",				"units/Id299WerewolfFireRaiser.jpg",	imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id300WerewolfWizard",					"units/Id300WerewolfWizard.jpg",		imagesWidth, imagesHeight);
								
					portraits[2] = new UnitPromotionPortrait("Id301WerewolfWarlock",				"units/Id301WerewolfWarlock.jpg",		imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Support)
				{
					portraits[0] = new UnitPromotionPortrait("Id302WerewolfInspirer",				"units/Id302WerewolfInspirer.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id303WerewolfEncourager",				"units/Id303WerewolfEncourager.jpg",	imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Cultist)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id305Restless",						"units/Id305Restless.jpg",				imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id306SkeletonGuard",					"units/Id306SkeletonGuard.jpg",			imagesWidth, imagesHeight);
					
					portraits[2] = new UnitPromotionPortrait("Id307RemorselessSkeleton",			"units/Id307RemorselessSkeleton.jpg",	imagesWidth, imagesHeight);
				
					portraits[3] = new UnitPromotionPortrait("Id308Invader",						"units/Id308Invader.jpg",				imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id310StoneheartFemale",				"units/Id310StoneheartFemale.jpg",		imagesWidth, imagesHeight);
									
					portraits[1] = new UnitPromotionPortrait("Id311Observer",						"units/Id311Observer.jpg",				imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id312UndeadMagician",					"units/Id312UndeadMagician.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id313UndeadMage",						"units/Id313UndeadMage.jpg",			imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Barbarian)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					// Two tiers pick the first pair; any other tier count picks the three-node
					// line.
					if (unit.promotionTiers == 2)
					{
						portraits[0] = new UnitPromotionPortrait("Id316Amazon",							"units/Id316Amazon.jpg",				imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id317BarbarianQueen",					"units/Id317BarbarianQueen.jpg",		imagesWidth, imagesHeight);
					}
					else
					{
						portraits[0] = new UnitPromotionPortrait("Id318Highlander",						"units/Id318Highlander.jpg",			imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id319Savage",							"units/Id319Savage.jpg",				imagesWidth, imagesHeight);
						
						portraits[2] = new UnitPromotionPortrait("Id320InhumanBarbarian",				"units/Id320InhumanBarbarian.jpg",		imagesWidth, imagesHeight);
					}
				}
			}
			else if (unit.race == Unit.Race.Dinosaur)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id323Ceratosaurus",					"units/Id323Ceratosaurus.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id324Tarbosaurus",					"units/Id324Tarbosaurus.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Giant)
				{
					portraits[0] = new UnitPromotionPortrait("Id326Tyrannosaur",					"units/Id326TyrannosaurSmall.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id327Megalosaur",						"units/Id327MegalosaurSmall.jpg",			imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id328Tarbosaurus",					"units/Id328TarbosaurusSmall.jpg",		imagesWidth, imagesHeight);
					
				}
			}
			else if (unit.race == Unit.Race.Medusa)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id330MedusaFighter",					"units/Id330MedusaFighter.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id331MedusaSolder",					"units/Id331MedusaSolder.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id332YoungMedusa",					"units/Id332YoungMedusa.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id333HomicidalMedusa",				"units/Id333HomicidalMedusa.jpg",		imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id334StoneEyedMedusa",				"units/Id334StoneEyedMedusa.jpg",		imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Ent)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id342Forestwalker",					"units/Id342Forestwalker.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id343Ent",							"units/Id343Ent.jpg",					imagesWidth, imagesHeight);					
					
					portraits[2] = new UnitPromotionPortrait("Id344AncientEnt",						"units/Id344AncientEnt.jpg",			imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.LizardMan)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id345LizardmanSoldier",				"units/Id345LizardmanSoldier.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id346LizardmanRaider",				"units/Id346LizardmanRaider.jpg",			imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id347LizardmanGeneral",				"units/Id347LizardmanGeneral.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id348LizardmanSpearthrower",			"units/Id348LizardmanSpearthrower.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id349SpearSpecialist",				"units/Id349SpearSpecialist.jpg",				imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id350LizardmanGunner",				"units/Id350LizardmanGunner.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id351LizardmanExorcist",				"units/Id351LizardmanExorcist.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id352LizardmanWarlock",				"units/Id352LizardmanWarlock.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Giant)
				{
					portraits[0] = new UnitPromotionPortrait("Id353PrimalLizardman",				"units/Id353PrimalLizardmanSmall.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id354FuriousLizardman",				"units/Id354FuriousLizardmanSmall.jpg",		imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Beast)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id355StoneGargoyle",					"units/Id355StoneGargoyle.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id356GraniteGargoyle",				"units/Id356GraniteGargoyle.jpg",		imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id357GargoyleOfDarkness",				"units/Id357GargoyleOfDarkness.jpg",	imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id359Gryphon",						"units/Id359Gryphon.jpg",				imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id360CorruptedGryphon",				"units/Id360CorruptedGryphon.jpg",		imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Giant)
				{
					portraits[0] = new UnitPromotionPortrait("Id361GiantWorm",						"units/Id361GiantWormSmall.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id362FierceWorm",						"units/Id362FierceWormSmall.jpg",		imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Demon)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id363Xaphan",							"units/Id363Xaphan.jpg",				imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id364Arioh",							"units/Id364Arioh.jpg",					imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id365Ichthion",						"units/Id365Ichthion.jpg",				imagesWidth, imagesHeight);
						
					portraits[3] = new UnitPromotionPortrait("Id366Behard",							"units/Id366Behard.jpg",				imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id368Naoth",							"units/Id368Naoth.jpg",					imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id369Metathiax",						"units/Id369Metathiax.jpg",				imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id371PutSatanachia",					"units/Id371PutSatanachia.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id372Nefthada",						"units/Id372Nefthada.jpg",				imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id373Sargatanas",						"units/Id373Sargatanas.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Support)
				{
					portraits[0] = new UnitPromotionPortrait("Id374Ami",							"units/Id374Ami.jpg",					imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id375Merehim",						"units/Id375Merehim.jpg",				imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Dragon)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					portraits[0] = new UnitPromotionPortrait("Id379SevereDragon",					"units/Id379SevereDragon.jpg",			imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id380SteelDragon",					"units/Id380SteelDragon.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Giant)
				{
					// Three tiers pick the first line; any other tier count picks the four-node
					// line.
					if (unit.promotionTiers == 3)
					{
						portraits[0] = new UnitPromotionPortrait("Id383Burner",						"units/Id383BurnerSmall.jpg",				imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id384FireDragon",					"units/Id384FireDragonSmall.jpg",			imagesWidth, imagesHeight);
						
						portraits[2] = new UnitPromotionPortrait("Id385GrandFireDragon",			"units/Id385GrandFireDragonSmall.jpg",		imagesWidth, imagesHeight);
					}
					else
					{
						portraits[0] = new UnitPromotionPortrait("Id388WaterDragon",				"units/Id388WaterDragonSmall.jpg",			imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id389SeaDragon",					"units/Id389SeaDragonSmall.jpg",			imagesWidth, imagesHeight);
							
						portraits[2] = new UnitPromotionPortrait("Id390BlueDragon",					"units/Id390BlueDragonSmall.jpg",			imagesWidth, imagesHeight);
						
						portraits[3] = new UnitPromotionPortrait("Id391GrandBlueDragon",			"units/Id391GrandBlueDragonSmall.jpg",		imagesWidth, imagesHeight);
					}
				}
			}
			else if (unit.race == Unit.Race.Naga)
			{
				if (unit.unitClass == UnitClass.Warrior)
				{
					// Chosen by the working unit's English name. The two listed names pick the
					// first pair; any other warrior of this race gets the second pair.
					if (unit.nameEN.equals("Naga warrior") || unit.nameEN.equals("Naga crusher"))
					{						
						portraits[0] = new UnitPromotionPortrait("Id394NagaWarrior",				"units/Id394NagaWarrior.jpg",			imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id395NagaCrusher",				"units/Id395NagaCrusher.jpg",			imagesWidth, imagesHeight);
					}
					else
					{
						portraits[0] = new UnitPromotionPortrait("Id396MarineSeeker",				"units/Id396MarineSeeker.jpg",			imagesWidth, imagesHeight);
						
						portraits[1] = new UnitPromotionPortrait("Id397MarineFighter",				"units/Id397MarineFighter.jpg",			imagesWidth, imagesHeight);
					}
				}
				else if (unit.unitClass == UnitClass.Archer)
				{
					portraits[0] = new UnitPromotionPortrait("Id398NagaSkilledArcher",				"units/Id398NagaSkilledArcher.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id399NagaBowMaster",					"units/Id399NagaBowMaster.jpg",			imagesWidth, imagesHeight);
				}
				else if (unit.unitClass == UnitClass.Mage)
				{
					portraits[0] = new UnitPromotionPortrait("Id400SeaHex",							"units/Id400SeaHex.jpg",				imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id401SeaWitch",						"units/Id401SeaWitch.jpg",				imagesWidth, imagesHeight);
				}
			}
			else if (unit.race == Unit.Race.Spider)
			{				
				if (unit.unitClass == UnitClass.Giant)
				{
					portraits[0] = new UnitPromotionPortrait("Id408SpelaeanSpider",					"units/Id408SpelaeanSpiderSmall.jpg",		imagesWidth, imagesHeight);
					
					portraits[1] = new UnitPromotionPortrait("Id409GiantSpider",					"units/Id409GiantSpiderSmall.jpg",			imagesWidth, imagesHeight);
						
					portraits[2] = new UnitPromotionPortrait("Id410GiantBlackSpider",				"units/Id410GiantBlackSpiderSmall.jpg",		imagesWidth, imagesHeight);
				}
			}
		
			// The chains run diagonally down and to the right, one step per tier, and each node
			// links only to the next one. If promotionTiers is not between 2 and 5, none of these
			// branches runs, so the nodes keep x and y at 0 and have no links.
			if (unit.promotionTiers == 5)
			{
				// Five tiers: each step moves about 180 pixels right and 135 down, from (289,146)
				// to (1019,682).
				portraits[0].setXY(289, 146);
				portraits[1].setXY(468, 274);
				portraits[2].setXY(650, 412);
				portraits[3].setXY(832, 546);
				portraits[4].setXY(1019, 682);
				
				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);			
				portraits[2].childrenUnits.add(portraits[3]);
				portraits[3].childrenUnits.add(portraits[4]);
			}
			else if (unit.promotionTiers == 4)
			{
				// Four tiers: steps of about 215 right and 153 down.
				portraits[0].setXY(316, 165);
				portraits[1].setXY(531, 318);
				portraits[2].setXY(743, 474);
				portraits[3].setXY(958, 625);

				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);			
				portraits[2].childrenUnits.add(portraits[3]);
			}
			else if (unit.promotionTiers == 3)
			{
				// Three tiers: steps of about 280 right and 186 down, starting one row lower than
				// the four-tier chain.
				portraits[0].setXY(353, 184);
				portraits[1].setXY(631, 370);
				portraits[2].setXY(914, 556);

				portraits[0].childrenUnits.add(portraits[1]);
				portraits[1].childrenUnits.add(portraits[2]);
			}
			else if (unit.promotionTiers == 2)
			{
				// Two tiers: a single link from (456,184) to (799,397).
				portraits[0].setXY(456, 184);
				portraits[1].setXY(799, 397);
			
				portraits[0].childrenUnits.add(portraits[1]);	
			}
		}
	}
	
	
	/**
	 * Draws the tree in array order. For each node, the lines to its children are drawn before its
	 * own image. Every child sits at a higher index, so its image is drawn later, and both ends of
	 * each line end up under an image, leaving only the part between portraits visible.
	 */
	private void drawPromotionPortraits()
	{
		for (UnitPromotionPortrait portrait : portraits)
		{		
			if (portrait != null)
			{
				// Centers come from the scaled image size, so the same code works for every size
				// setPortraits can choose.
				int portraitCenterX = portrait.x + portrait.image.getWidth() / 2;
				int portraitCenterY = portrait.y + portrait.image.getHeight() / 2;
				
				for (UnitPromotionPortrait children : portrait.childrenUnits)
				{
					int childrenCenterX = children.x + children.image.getWidth() / 2;
					int childrenCenterY = children.y + children.image.getHeight() / 2;
					
					// The horizontal part of the elbow runs at the parent's center height, out to
					// the child's center x. For a child directly below its parent, this part has
					// zero length and only the vertical part shows.
					graphics.drawLine(
							portraitCenterX,
							portraitCenterY,
							childrenCenterX,
							portraitCenterY,
							255,
							raceColor,
							2);
					
					// The vertical part drops from the parent's center height to the child's
					// center.
					graphics.drawLine(
							childrenCenterX,
							portraitCenterY,
							childrenCenterX,
							childrenCenterY,
							255,
							raceColor,
							2);
				}
				
				// The node's image covers the starting ends of its own connectors.
				graphics.drawPixmap(portrait.image, portrait.x, portrait.y);
				
				// Frame with a 4-pixel stroke, starting 2 pixels outside the image on each side.
				graphics.drawStrokeRect(
						portrait.x - 2,
						portrait.y - 2,
						portrait.image.getWidth() + 4,
						portrait.image.getHeight() + 4,
						255,
						raceColor,
						4);
			}
		}
	}
	
	
	/**
	 * Draws one discount line when discount is not 0 and returns the updated line count, which the
	 * caller passes back in for the next row. With discount 0 nothing is drawn and count is
	 * returned unchanged. A line's y is initialY plus indent times its count, so counting starts
	 * at 1.
	 */
	private int drawPromotionDiscountRow(
			int count,
			int initialY,
			int indent,
			String labelEN,
			String labelRU,
			boolean conditionTrue,
			int threshold,
			float discount)
	{
		if (discount != 0)
		{
			int promotionLabelsFontSize = 20;
			
			// Incremented before use, so the first row drawn sits one indent below initialY.
			count += 1;
			String value = "";
			// A nonzero threshold is added to the label: a positive value as " > t", a negative
			// one as " < t" with its own minus sign. For example, a fame threshold of 100 gives
			// "Fame > 100".
			if (threshold != 0)
			{
				if (threshold > 0)
					value = " > " + threshold;
				else
					value = " < " + threshold;
			}
			
			Color color;
			// Green when the condition holds and the discount is positive, dark red when it holds
			// and the discount is negative, grey when the condition does not hold, whatever the
			// sign.
			if (conditionTrue)
				if (discount > 0)
					color = Colors.GREEN;
				else
					color = Colors.DARK_RED;
			else
				color = Colors.BRIGHTEST_GREY;
			
			String labelString;
			if (GameSettings.languageEn)
				labelString = labelEN + value;
			else
				labelString = labelRU + value;

			// The label is left-aligned at the label column and the percentage is centered at the
			// value column, on the same y.
			graphics.drawText(
					labelString,
					promotionLabelX,
					indent * count + initialY,
					promotionLabelsFontSize,
					Align.LEFT,
					arialBold,
					255,
					color);
			
			graphics.drawText(
					UtilityFunctions.getPercentParameterString(discount),
					promotionParameterX,
					indent * count + initialY,
					promotionLabelsFontSize,
					Align.CENTER,
					arialBold,
					255,
					color);
			
			// A threshold of 0 marks the title row. One more line is used for the name of the
			// title the discount needs, centered under the panel title column, and that line is
			// included in the returned count.
			if (threshold == 0)
			{
				count += 1;
				graphics.drawText(
						game.parametersParty.getTitleString(unit.promotionCosts.titleNeededForDiscount),
						promotionTitleX,
						indent * count + initialY,
						promotionLabelsFontSize,
						Align.CENTER,
						arialBold,
						255,
						color);
			}
		}
		
		return count;
	}
	
	
	/**
	 * One tree node: a scaled image, a position and the class name that update instantiates when
	 * the node is tapped. It is an inner class because its constructors load images through the
	 * enclosing screen's graphics.
	 */
	private class UnitPromotionPortrait
	{
		AndroidPixmap image;
		/**
		 * Nodes this one promotes into, filled by setPortraits and read by drawPromotionPortraits.
		 * The list is created here, so a node without children has an empty list rather than null.
		 */
		ArrayList<UnitPromotionPortrait> childrenUnits = new ArrayList<UnitPromotionPortrait>();
		String unitName;
		/**
		 * Top-left corner in screen pixels, also used as the corner of the tap hit box. It stays 0
		 * until setXY runs for nodes made with the four-argument constructor.
		 */
		int x;
		int y;
		
		UnitPromotionPortrait(String unitName, int x, int y, String imagePath, int imageWidth, int imageHeight)
		{
			this.unitName = unitName;
			this.x = x;
			this.y = y;

			// The scaled size, not the file's own size, sets the hit box and the connector
			// centers.
			image = graphics.newScaledPixmap(imagePath, PixmapFormat.RGB565, imageWidth, imageHeight);
		}
		
		
		/**
		 * Used by the remaining-race tables, whose positions are set later by setXY according to
		 * the tier count.
		 */
		UnitPromotionPortrait(String unitName, String imagePath, int imageWidth, int imageHeight)
		{
			this.unitName = unitName;		

			image = graphics.newScaledPixmap(imagePath, PixmapFormat.RGB565, imageWidth, imageHeight);
		}
		
		
		/**
		 * Called only from the promotionTiers block in setPortraits.
		 */
		private void setXY(int x, int y)
		{
			this.x = x;
			this.y = y;
		}
	}
}
