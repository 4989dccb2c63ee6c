/*
 * While active, this button lets the player pick one unit position, then hands it to
 * availablePositionClickConsequences. availablePositions is a snapshot of the positions accepted
 * by positionAvailabilityCriteria, rebuilt in the constructor and on every deactivate. The button
 * is available only when that snapshot is non-empty and buttonAvailabilityCriteria holds. After a
 * pick the button stays active, and additionalDraw frames the snapshot using the shared pulse.
 */
package com.caldalin.inconsolabletrial.screens.components.controlButton;

import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.util.ArrayList;

public abstract class ControlUnitBlinkingButton extends ControlBlinkingButton {
    private UnitPosition[] allPositions;
    private ArrayList<UnitPosition> availablePositions = new ArrayList<>();
    /**
     * Overwritten by every touch while active; deactivate resets it to null.
     */
    public UnitPosition targetUnitPosition;

    public ControlUnitBlinkingButton(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio, int controlButtonX, String buttonIconPath, String darkButtonIconPath, UnitPosition[] allPositions) {
        super(graphics, input, audio, controlButtonX, buttonIconPath, darkButtonIconPath);
        this.allPositions = allPositions;
        refreshAvailablePosition();
    }

    @Override
    public boolean additionalProcessClick(Input.TouchEvent touch) {
        if (isActive()) {
            // Can return null when the touch hits no position; the next check guards against that.
            targetUnitPosition = input.unitPositionInBound(allPositions, touch);
            // Requires a current unit as well as snapshot membership, so a position emptied since
            // the last refresh is rejected.
            if ((targetUnitPosition != null) && (targetUnitPosition.unit != null) && (availablePositions.contains(targetUnitPosition))) {
                audio.playSound(GameGlobalParameters.clickSound);
                // Nothing after the hook deactivates the button, so it stays active unless the
                // hook calls deactivate.
                availablePositionClickConsequences(targetUnitPosition);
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
        // Only the positions in the snapshot are framed, not every position.
        graphics.drawUnitFramesWhenButtonClicked(isActive(), activeAlpha, availablePositions);
    }

    @Override
    public boolean available() {
        // Short-circuits: the subclass criterion is not evaluated while no position qualifies.
        return (!availablePositions.isEmpty()) && (buttonAvailabilityCriteria());
    }

    @Override
    public void deactivate() {
        // Rebuilds the snapshot first, so the next activation reflects any unit changes caused by
        // earlier picks.
        refreshAvailablePosition();
        targetUnitPosition = null;
        active = false;
    }

    public void refreshAvailablePosition() {
        availablePositions.clear();
        for (UnitPosition unitPosition : allPositions) {
            // Every array element is passed as is, nulls included if present, so the criterion
            // must handle a null position.
            if (positionAvailabilityCriteria(unitPosition)) {
                availablePositions.add(unitPosition);
            }
        }
    }

    // force all derived Classes to decide the extent of the availability of this button
    protected abstract boolean buttonAvailabilityCriteria();
    // force all derived Classes to decide which positions are available
    protected abstract boolean positionAvailabilityCriteria(UnitPosition unitPosition);
    // force all derived Classes to decide what to do when a unit is clicked
    protected abstract void availablePositionClickConsequences(UnitPosition unitPosition);
}
