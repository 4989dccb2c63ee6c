/*
 * While active, this button lets the player pick one item slot, then hands that slot to
 * availableItemSlotClickConsequences. availableItemSlots is a snapshot of the slots the subclass
 * accepts, rebuilt in the constructor and on every deactivate. Subclasses decide three things:
 * button availability, which slots qualify, and what a pick does. Nothing here deactivates the
 * button after a pick, so it stays active until it is toggled again or a subclass calls
 * deactivate.
 */
package com.caldalin.inconsolabletrial.screens.components.controlButton;

import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;

import java.util.ArrayList;

public abstract class ControlItemBlinkingButton extends ControlBlinkingButton {
    /**
     * The constructor replaces this array with the caller's, so the number of slots comes from the
     * caller.
     */
    private ItemSlot[] allItemSlots = new ItemSlot[12];
    private ArrayList<ItemSlot> availableItemSlots = new ArrayList<>();
    public ItemSlot targetItemSlot;


    public ControlItemBlinkingButton(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio, int controlButtonX, String buttonIconPath, String darkButtonIconPath, ItemSlot[] allItemSlots) {
        super(graphics, input, audio, controlButtonX, buttonIconPath, darkButtonIconPath);
        this.allItemSlots = allItemSlots;
        refreshAvailableItemSlots();
    }

    @Override
    protected boolean additionalProcessClick(Input.TouchEvent touch) {
        if (isActive()) {
            // Overwritten on every touch while active, so after a miss it holds the touched
            // non-qualifying slot or null.
            targetItemSlot = input.itemInBound(allItemSlots, touch);
            // The item check runs on top of the snapshot, so a slot that was emptied since the
            // last refresh is rejected.
            if ((targetItemSlot != null) && (targetItemSlot.item != null) && (availableItemSlots.contains(targetItemSlot))) {
                audio.playSound(GameGlobalParameters.clickSound);
                // The button stays active here, so several slots can be picked in a row unless the
                // hook deactivates it.
                availableItemSlotClickConsequences(targetItemSlot);
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    protected void additionalDraw(ActiveAlpha activeAlpha, float deltaTime) {
        graphics.drawItemFramesWhenButtonClicked(isActive(), activeAlpha, availableItemSlots);
    }

    @Override
    public boolean available() {
        // Short-circuits: buttonAvailabilityCriteria is skipped when no slot qualifies.
        return (!availableItemSlots.isEmpty()) && (buttonAvailabilityCriteria());
    }

    @Override
    public void deactivate() {
        // Refreshes before clearing the target, so slots changed by earlier picks are
        // re-evaluated.
        refreshAvailableItemSlots();
        targetItemSlot = null;
        active = false;
    }

    public void refreshAvailableItemSlots() {
        availableItemSlots.clear();
        for (ItemSlot itemSlot : allItemSlots) {
            // Every array element is passed unfiltered, nulls included if present, so the
            // criterion must handle a null slot.
            if (itemSlotAvailabilityCriteria(itemSlot)) {
                availableItemSlots.add(itemSlot);
            }
        }
    }

    // force all derived Classes to decide the extent of the availability of this button
    protected abstract boolean buttonAvailabilityCriteria();
    // force all derived Classes to decide which item slots are available
    protected abstract boolean itemSlotAvailabilityCriteria(ItemSlot itemSlot);
    // force all derived Classes to decide what to do when an item is clicked
    protected abstract void availableItemSlotClickConsequences(ItemSlot itemSlot);
}
