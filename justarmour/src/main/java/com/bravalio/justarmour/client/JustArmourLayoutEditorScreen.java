/*
 * Draws a live preview of the HUD and lets the user drag the armour, held-item and offhand groups
 * with the left mouse button. Each position is stored in JustArmourConfig as a fraction of the
 * screen size. A left click tests the groups in the order held, offhand, armour, using the same
 * anchor calculations as the render pass. It records which group was grabbed and the offset from
 * the cursor to that group's anchor. Dragging rewrites that group's fractions on every event, and
 * releasing ends the drag and saves. In vertical mode the armour is drawn in two fixed columns and
 * cannot be grabbed.
 */
package com.bravalio.justarmour.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class JustArmourLayoutEditorScreen extends Screen {
    private final Screen parent;

    private enum DragTarget { NONE, ARMOR, HELD, OFFHAND }
    /**
     * Group grabbed by the current left-button press. NONE lets mouse events fall through to the
     * default Screen handling.
     */
    private DragTarget dragging = DragTarget.NONE;
    /**
     * Anchor minus cursor at grab time. Keeping this offset stops the group from jumping so that
     * its anchor sits under the cursor.
     */
    private double dragOffsetX;
    private double dragOffsetY;

    public JustArmourLayoutEditorScreen(Screen parent) {
        super(Component.literal("Drag the HUD to reposition it"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        this.addRenderableWidget(Button.builder(
                        Component.literal("Done"),
                        button -> this.onClose())
                .bounds(this.width / 2 - 50, this.height - 28, 100, 20)
                .build());
    }

    private float armorAnchorX() {
        // Stored fractions scale by the screen size, so 0.5 on a 400-wide screen puts the anchor
        // at x 200.
        return this.width * JustArmourConfig.armorPositionX;
    }

    private float armorAnchorY() {
        return this.height * JustArmourConfig.armorPositionY;
    }

    // Fixed anchors for the two armour columns used in vertical mode
    private float fixedLeftX() {
        return this.width / 2.0f - 120.0f;
    }
    private float fixedRightX() {
        return this.width / 2.0f + 136.0f;
    }
    private float fixedY() {
        return this.height - 25.0f;
    }

    /**
     * While the held position is still the default, its anchor is derived from the armour layout:
     * from the left fixed column in vertical mode, otherwise from the armour anchor's top row.
     * Once the group has been moved, the stored fractions are used instead.
     */
    private float[] heldAnchor() {
        if (JustArmourConfig.isHeldPositionDefault()) {
            if (JustArmourConfig.verticalMode) {
                return HudRenderer.aboveGroup(fixedLeftX(), fixedY(), 2, 4.0f);
            }
            return HudRenderer.besideGroupTopRow(armorAnchorX(), armorAnchorY(), 4, 2.0f);
        }
        return new float[]{this.width * JustArmourConfig.heldPositionX, this.height * JustArmourConfig.heldPositionY};
    }

    private float[] offhandAnchor() {
        if (JustArmourConfig.isOffhandPositionDefault()) {
            if (JustArmourConfig.verticalMode) {
                return HudRenderer.aboveGroup(fixedRightX(), fixedY(), 2, 4.0f);
            }
            return HudRenderer.besideGroupSecondRow(armorAnchorX(), armorAnchorY(), 4, 2.0f);
        }
        return new float[]{this.width * JustArmourConfig.offhandPositionX, this.height * JustArmourConfig.offhandPositionY};
    }

    /**
     * Bounds are read as {left, top, right, bottom}, and the cursor is compared inclusively
     * against every edge.
     */
    private boolean isOverGroup(float anchorX, float anchorY, int rowCount, boolean onLeft, double mouseX, double mouseY) {
        float[] bounds = HudRenderer.getGroupHitBounds(rowCount, anchorX, anchorY, onLeft);
        return mouseX >= bounds[0] && mouseX <= bounds[2]
            && mouseY >= bounds[1] && mouseY <= bounds[3];
    }

    private void startDrag(DragTarget target, float anchorX, float anchorY, MouseButtonEvent click) {
        this.dragging = target;
        // With an anchor at x 200 and a click at x 210, the offset is -10. Moving the cursor to
        // 260 then puts the anchor at 250.
        this.dragOffsetX = anchorX - click.x();
        this.dragOffsetY = anchorY - click.y();
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        // Only button 0 starts a drag. The first match wins, so the single-row held and offhand
        // groups take priority wherever they overlap the armour group.
        if (click.button() == 0) {
            if (JustArmourConfig.showHeldItem) {
                float[] anchor = heldAnchor();
                // In vertical mode the held group is hit-tested with onLeft false, matching the
                // Boolean.FALSE override used when rendering it.
                boolean heldOnLeft = JustArmourConfig.verticalMode ? false : JustArmourConfig.durabilityOnLeft;
                if (isOverGroup(anchor[0], anchor[1], 1, heldOnLeft, click.x(), click.y())) {
                    startDrag(DragTarget.HELD, anchor[0], anchor[1], click);
                    return true;
                }
            }
            if (JustArmourConfig.showOffhandItem) {
                float[] anchor = offhandAnchor();
                if (isOverGroup(anchor[0], anchor[1], 1, JustArmourConfig.durabilityOnLeft, click.x(), click.y())) {
                    startDrag(DragTarget.OFFHAND, anchor[0], anchor[1], click);
                    return true;
                }
            }
            // The armour group is skipped in vertical mode because its columns there use fixed
            // positions that ignore the stored armour fractions.
            if (!JustArmourConfig.verticalMode && isOverGroup(armorAnchorX(), armorAnchorY(), 4, JustArmourConfig.durabilityOnLeft, click.x(), click.y())) {
                startDrag(DragTarget.ARMOR, armorAnchorX(), armorAnchorY(), click);
                return true;
            }
        }
        return super.mouseClicked(click, doubled);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent click, double deltaX, double deltaY) {
        if (this.dragging != DragTarget.NONE) {
            float newAnchorX = (float) (click.x() + this.dragOffsetX);
            float newAnchorY = (float) (click.y() + this.dragOffsetY);
            // Dividing by the screen size turns the anchor back into fractions, and clamp01 keeps
            // them in 0 to 1. An anchor at x -30 is stored as 0.
            float px = clamp01(newAnchorX / this.width);
            float py = clamp01(newAnchorY / this.height);
            switch (this.dragging) {
                case ARMOR -> { JustArmourConfig.armorPositionX = px; JustArmourConfig.armorPositionY = py; }
                case HELD -> { JustArmourConfig.heldPositionX = px; JustArmourConfig.heldPositionY = py; }
                case OFFHAND -> { JustArmourConfig.offhandPositionX = px; JustArmourConfig.offhandPositionY = py; }
                default -> { }
            }
            // Returning true consumes the event while a group is held.
            return true;
        }
        return super.mouseDragged(click, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent click) {
        // The config is saved once per drag, on release, instead of on every drag event.
        if (this.dragging != DragTarget.NONE && click.button() == 0) {
            this.dragging = DragTarget.NONE;
            JustArmourConfig.save();
            return true;
        }
        return super.mouseReleased(click);
    }

    private static float clamp01(float v) {
        return Math.max(0.0f, Math.min(1.0f, v));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);

        // Rendering uses the same config flags and anchor methods as mouseClicked, so the groups
        // drawn are the ones that can be grabbed. The preview rows are built from the current
        // player's items.
        if (JustArmourConfig.verticalMode) {
            HudRenderer.renderGroup(context, this.minecraft,
                HudRenderer.buildHelmetChestRows(this.minecraft.player),
                fixedLeftX(), fixedY(), false);

            HudRenderer.renderGroup(context, this.minecraft,
                HudRenderer.buildLegsBootsRows(this.minecraft.player),
                fixedRightX(), fixedY(), true);
        } else {
            HudRenderer.renderGroup(context, this.minecraft,
                HudRenderer.buildArmorRows(this.minecraft.player),
                armorAnchorX(), armorAnchorY());
        }

        if (JustArmourConfig.showHeldItem) {
            float[] anchor = heldAnchor();
            Boolean override = JustArmourConfig.verticalMode ? Boolean.FALSE : null;
            HudRenderer.renderGroup(context, this.minecraft,
                HudRenderer.buildHeldRow(this.minecraft.player),
                anchor[0], anchor[1], override);
        }
        if (JustArmourConfig.showOffhandItem) {
            float[] anchor = offhandAnchor();
            HudRenderer.renderGroup(context, this.minecraft,
                HudRenderer.buildOffhandRow(this.minecraft.player),
                anchor[0], anchor[1]);
        }

        context.text(this.font, this.title.getString(), this.width / 2 - this.font.width(this.title) / 2, 20, 0xFFFFFFFF, true);
    }

    @Override
    public void onClose() {
        // Nothing is saved here, because each completed drag was already saved when the button was
        // released.
        this.minecraft.setScreen(this.parent);
    }
}
