/*
 * Checks the hero's equipment rules in Inventory.getSlotOnWitchArtifactCanBePutOn, both by direct
 * calls and by dragging items on the party screen. Artifacts reach the bag through inTheBag, which
 * also lays the bag out so each item has a slot to pass to the rule check. Hero slots are taken by
 * index from itemSlotsOnHero: the tests use 0 for the helmet, 1 for the right hand, 3 for armour
 * and 4 for the left hand. The check reads the hero's level and
 * game.parametersArtifactInfluence.heroClass at each call, so the tests change those fields
 * between calls and expect different answers.
 */
package com.caldalin.inconsolabletrial.rules;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Inventory;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId15CloakOfProtection;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId23LethiferousProtector;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId1Missive;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId2SinisterHelmet;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId4PreciousStaff;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.unit.Unit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** What the hero may wear: matching slot, level and class, two-handed weapons, cursed items. */
public class InventoryRulesTest extends GameTest {

	private Inventory inventory() {
		return game.inventory;
	}

	/** The bag slot showing the given artifact, as the screens lay the bag out. */
	private ItemSlot inTheBag(Artifact artifact) {
		// The bag is laid out again after the artifact is added so that the search below can find
		// a slot holding it.
		inventory().playersItemsBag.addItemInTheBag(artifact, 1);
		inventory().refreshInventoryParameters(game.getGraphics());
		for (ItemSlot slot : inventory().playersItemsBag.itemsBagSlots) {
			// Matched by identity, so an equal artifact added earlier is not taken for this one.
			if (slot.item == artifact) {
				return slot;
			}
		}
		throw new AssertionError("not in the bag: " + artifact);
	}

	private ItemSlot slot(int index) {
		return inventory().itemSlotsOnHero[index];
	}

	@Test
	public void artifactsFitOnlyTheirSlotLevelAndClass() {
		startNewGame();
		Unit hero = game.unitParties.getPlayersHero();
		assertEquals(Artifact.ClassRequirement.Warrior, game.parametersArtifactInfluence.heroClass);

		ItemSlot cloak = inTheBag(new ArtifactId15CloakOfProtection());
		// The cloak needs level 2: at level 1 no slot takes it, and at level 2 slot 3 does.
		assertNull("a level 1 hero can't wear a level 2 cloak", inventory().getSlotOnWitchArtifactCanBePutOn(cloak));
		hero.level = 2;
		assertSame("the armour slot, and only it, takes the cloak", slot(3), inventory().getSlotOnWitchArtifactCanBePutOn(cloak));

		hero.level = 4;
		ItemSlot shield = inTheBag(new ArtifactId23LethiferousProtector());
		assertSame(slot(4), inventory().getSlotOnWitchArtifactCanBePutOn(shield));
		// The class is switched while the level stays 4, so only the class rule can refuse the
		// shield.
		game.parametersArtifactInfluence.heroClass = Artifact.ClassRequirement.Mage;
		assertNull("a warriors' shield is not for a mage", inventory().getSlotOnWitchArtifactCanBePutOn(shield));
		assertSame("an artifact for any class", slot(3), inventory().getSlotOnWitchArtifactCanBePutOn(cloak));

		assertNull("a treasure is never worn",
				inventory().getSlotOnWitchArtifactCanBePutOn(inTheBag(new QuestArtifactId1Missive())));
	}

	@Test
	public void twoHandedAndCursedArtifactsBlockTheirNeighbours() {
		startNewGame();
		// Level 5 and the mage class meet the staff's needs, so only a held left hand can make it
		// refused.
		game.unitParties.getPlayersHero().level = 5;
		game.parametersArtifactInfluence.heroClass = Artifact.ClassRequirement.Mage;
		ItemSlot staff = inTheBag(new QuestArtifactId4PreciousStaff());
		ItemSlot shield = inTheBag(new ArtifactId23LethiferousProtector());

		// A two-handed staff needs a free left hand ...
		slot(4).item = new ArtifactId23LethiferousProtector();
		assertNull(inventory().getSlotOnWitchArtifactCanBePutOn(staff));
		slot(4).item = null;
		assertSame(slot(1), inventory().getSlotOnWitchArtifactCanBePutOn(staff));
		// ... and, once held, keeps the left hand free.
		slot(1).item = new QuestArtifactId4PreciousStaff();
		// As a warrior the hero meets the shield's class, so only the staff in slot 1 can block
		// it.
		game.parametersArtifactInfluence.heroClass = Artifact.ClassRequirement.Warrior;
		assertNull(inventory().getSlotOnWitchArtifactCanBePutOn(shield));
		slot(1).item = null;
		assertSame(slot(4), inventory().getSlotOnWitchArtifactCanBePutOn(shield));

		// A cursed helmet can't be swapped for another.
		slot(0).item = new QuestArtifactId2SinisterHelmet();
		assertNull(inventory().getSlotOnWitchArtifactCanBePutOn(inTheBag(new QuestArtifactId2SinisterHelmet())));
	}

	@Test
	public void thePartyScreenPutsOnOnlyInTheMatchingSlotAndKeepsCursedOnes() throws Exception {
		startNewGame();
		Unit hero = game.unitParties.getPlayersHero();
		hero.level = 4;
		Artifact cloak = new ArtifactId15CloakOfProtection();
		inventory().playersItemsBag.addItemInTheBag(cloak, 1);
		Artifact helmet = new QuestArtifactId2SinisterHelmet();
		slot(0).item = helmet;
		// putOn runs before the resistance is read, so the baseline includes whatever the helmet
		// adds and the later checks measure only the cloak.
		helmet.putOn();
		float resist = hero.currentPhysicalDamageResist;
		held(() -> game.setScreen(new PartyScreen(Screen.Types.EventScreen, game.unitParties)));
		waitForScreen(PartyScreen.class);
		device.waitSeconds(0.3f);

		// The bag shows two potions, then the cloak at its third place.
		device.drag(1685, 720, 1374, 346);
		// A drop on the right hand is refused and the cloak stays in the bag.
		assertNull("not in the right hand", slot(1).item);
		device.drag(1685, 720, 1740, 221);
		// The drop can take effect after the drag returns, so the test waits for slot 3 to fill
		// before checking it.
		waitUntil(() -> slot(3).item != null);
		assertTrue(slot(3).item instanceof ArtifactId15CloakOfProtection);
		assertNull(inventory().getPlayersItemByClassNameFromTheBag("ArtifactId15CloakOfProtection"));
		// Wearing the cloak adds 0.10 to the physical resist, and taking it off gives back exactly
		// the baseline.
		assertEquals(resist + 0.10f, hero.currentPhysicalDamageResist, 0.001f);

		// Worn armour comes off into the bag; the cursed helmet stays.
		device.drag(1740, 221, 1500, 780);
		waitUntil(() -> slot(3).item == null);
		assertNull(slot(3).item);
		assertEquals(resist, hero.currentPhysicalDamageResist, 0.001f);
		// The cursed helmet dragged toward the bag stays in slot 0 and never enters the bag.
		device.drag(1374, 221, 1500, 780);
		assertSame(helmet, slot(0).item);
		assertFalse(inventory().playersItemsBag.itemsInTheBag.contains(helmet));
	}
}
