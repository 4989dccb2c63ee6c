/*
 * While active, this button lets the player pick two occupied unit positions in turn, then
 * replaces the current screen with a UnitCompareScreen for those two units. availablePositions is
 * a snapshot of the non-null positions that hold a unit. It is rebuilt in the constructor and on
 * every deactivate. The button is available only when that snapshot is non-empty and the subclass
 * criterion holds. The first pick stays stored and highlighted by additionalDraw until the second
 * pick succeeds or the button is deactivated, which clears both picks.
 */
package com.caldalin.inconsolabletrial.screens.components.controlButton;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitCompareScreen;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.util.ArrayList;

public abstract class ControlCompareUnitBlinkingButton extends ControlBlinkingButton {
    /**
     * Null means the next valid touch picks the first unit; otherwise it picks the second.
     */
    public UnitPosition firstTargetUnitPosition;
    public UnitPosition secondTargetUnitPosition;
    private UnitPosition[] allPositions;
    /**
     * Not live: a unit that arrives or leaves after the last refresh is not reflected here until
     * deactivate or refreshAvailablePosition runs.
     */
    private ArrayList<UnitPosition> availablePositions = new ArrayList<>();

    public ControlCompareUnitBlinkingButton(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio, int controlButtonX, String buttonIconPath, String darkButtonIconPath, UnitPosition[] allPositions) {
        super(graphics, input, audio, controlButtonX, buttonIconPath, darkButtonIconPath);
        this.allPositions = allPositions;
        refreshAvailablePosition();
    }

    @Override
    public boolean additionalProcessClick(Input.TouchEvent touch) {
        if (isActive()) {
            // Also true when the stored position has since lost its unit, so that first pick is
            // made again.
            if (firstUnitChoose()) {
                // Stored before the check; a touch on no position or on one outside the snapshot
                // leaves it null, so this step repeats.
                firstTargetUnitPosition = input.unitPositionInBound(allPositions, touch);
                if (availablePositions.contains(firstTargetUnitPosition)) {
                    audio.playSound(GameGlobalParameters.clickSound);
                    return true;
                }
                else {
                    // Clears a hit on a position outside the snapshot, so only snapshot members
                    // are ever kept as the first pick.
                    firstTargetUnitPosition = null;
                    return false;
                }
            }
            else {
                secondTargetUnitPosition = input.unitPositionInBound(allPositions, touch);
                // Nothing here compares this pick with the first one; the only check is membership
                // in the snapshot.
                if (availablePositions.contains(secondTargetUnitPosition)) {
                    audio.playSound(GameGlobalParameters.clickSound);
                    InconsolableTrial instance = InconsolableTrial.instance;
                    // switch to a UnitCompareScreen with the two target units
                    instance.getCurrentScreen().dispose();
                    instance.setScreen(new UnitCompareScreen(firstTargetUnitPosition.unit, secondTargetUnitPosition.unit));
                    // and deactivate this button
                    deactivate();
                    return true;
                }
                else {
                    // A miss keeps the first pick, so the player only retries the second.
                    return false;
                }
            }
        }
        else {
            return false;
        }
    }

    @Override
    protected void additionalDraw(ActiveAlpha activeAlpha, float deltaTime) {
        // Receives isActive() together with the shared pulse, so the frames around available
        // positions can depend on the activation state.
        graphics.drawUnitFramesWhenButtonClicked(isActive(), activeAlpha, availablePositions);
        if (firstTargetUnitPosition != null) {
            // The highlight alternates between green and yellow on even and odd pulse cycles.
            graphics.drawUnitActionFrame(firstTargetUnitPosition, activeAlpha.alpha,
                    activeAlpha.isEvenCycle() ? Colors.GREEN : Colors.YELLOW);
        }
    }

    @Override
    public boolean available() {
        // Short-circuits: the subclass criterion is not evaluated while no position is available.
        return (!availablePositions.isEmpty()) && (buttonAvailabilityCriteria());
    }

    @Override
    public void deactivate() {
        refreshAvailablePosition();
        firstTargetUnitPosition = null;
        secondTargetUnitPosition = null;
        active = false;
    }

    public void refreshAvailablePosition() {
        availablePositions.clear();
        for (UnitPosition unitPosition : allPositions) {
            // For example, four positions with one null and one without a unit leave two
            // available.
            if ((unitPosition != null) && (unitPosition.unit != null)) {
                availablePositions.add(unitPosition);
            }
        }
    }

    private boolean firstUnitChoose() {
        return (firstTargetUnitPosition == null) || (firstTargetUnitPosition.unit == null);
    }

    // force all derived Classes to decide if this button is available
    protected abstract boolean buttonAvailabilityCriteria();
}
