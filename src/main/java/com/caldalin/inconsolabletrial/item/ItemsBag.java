/*
 * Keeps every item a unit owns in one list and shows it six at a time through a fixed 2×3 grid of
 * bag slots, with left and right arrows to change page. Items of the same runtime class are merged
 * into one entry whose quantity is summed. Call loadImages and setItemsBagCoordinates before
 * drawing, and call updateBagParameters after the list or page changes. updateBagParameters clamps
 * the page, sets which arrows are active and refills the slots from the list. arrowClick moves the
 * page through scrollTheBag, which goes through the shared inventory's refresh when this is the
 * player's bag.
 */
package com.caldalin.inconsolabletrial.item;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

// ============================================ Klasa ItemsBag ============================================
// Zawiera wszystkie przedmioty kt√≥re posiada wskazana jednostka oraz umo≈ºliwia przewijanie stron je zawieraj¬πcych

public class ItemsBag implements Serializable
{
    /**
     * Full ordered contents; at most one entry per item class, because addItemInTheBag merges
     * duplicates.
     */
    public ArrayList<Item> itemsInTheBag = new ArrayList<Item>();
    /**
     * The six visible slots; slot i shows itemsInTheBag[bagsSlotPage * 6 + i] or nothing.
     */
    public ItemSlot[] itemsBagSlots = new ItemSlot[6];
    /**
     * Zero-based page index, clamped to the last page by updateBagParameters.
     */
    private int bagsSlotPage = 0;
    private boolean isLeftScrollable = false;
    private boolean isRightScrollable = false;
    private int leftArrowX;
    private int rightArrowX;
    /**
     * Pixmaps are transient, so after deserialization they stay null until loadImages runs again.
     */
    private transient AndroidPixmap itemsBagEmptySlot;
    private transient AndroidPixmap arrowRight;
    private transient AndroidPixmap arrowLeft;
    private transient AndroidPixmap darkArrowRight;
    private transient AndroidPixmap darkArrowLeft;

    // ==================== Konstruktor ========================
    public ItemsBag()
    {
        // Filled here so every slot exists before coordinates, images or items are assigned.
        for (int i = 0; i < 6; i++) {
            itemsBagSlots[i] = new ItemSlot(ItemSlot.Type.Bag);
        }
    }

    // ================ Ustawia pozycje przedmiotÛw oraz strza≥ek zwi¹zanych z przewijaniem plecaka ========================
    public void setItemsBagCoordinates(int x, int y)
    {
        // Arrows get only an x offset; drawControlButton and controlButtonClick take no y.
        leftArrowX = x + 75;
        rightArrowX = x + 200;
        // Lays out a 2×3 grid with a 123 px pitch, e.g. x=100, y=50 puts slot 5 at (346, 173).
        itemsBagSlots[0].x = x;
        itemsBagSlots[0].y = y;
        itemsBagSlots[1].x = x + 123;
        itemsBagSlots[1].y = y;
        itemsBagSlots[2].x = x + 246;
        itemsBagSlots[2].y = y;
        itemsBagSlots[3].x = x;
        itemsBagSlots[3].y = y + 123;
        itemsBagSlots[4].x = x + 123;
        itemsBagSlots[4].y = y + 123;
        itemsBagSlots[5].x = x + 246;
        itemsBagSlots[5].y = y + 123;
    }

    // ============================= Dodaje przedmioty do plecaka ===================================
    public void addItemInTheBag(Item item, int quantity)
    {
        boolean isSameInTheBag = false;
        // Matches by exact runtime class, so a same-class item already present absorbs the
        // quantity and the passed object is not stored.
        for (Item itemInTheBag : itemsInTheBag) {
            if (itemInTheBag.getClass() == item.getClass()) {
                isSameInTheBag = true;
                itemInTheBag.quantity += quantity;
            }
        }
        if (!isSameInTheBag) {
            // A new entry's quantity is overwritten, not added to, so the argument's prior
            // quantity is ignored.
            item.quantity = quantity;
            itemsInTheBag.add(item);
        }
    }

    // ============================= Usuwa przedmioty z plecaka ===================================
    public boolean removeItemFromTheBag(Item item, int quantity)
    {
        Iterator<Item> iterator = itemsInTheBag.iterator();
        boolean itemClassRemovedFromTheBag = false;
        while (iterator.hasNext()) {
            Item itemInTheBag = iterator.next();
            // Decreases the matching entry; when it reaches zero or below, the entry is dropped
            // and the argument's itemImage is disposed if present.
            if (itemInTheBag.getClass() == item.getClass()) {
                itemInTheBag.quantity -= quantity;
                if (itemInTheBag.quantity <= 0) {
                    if (item.itemImage != null) {
                        item.itemImage.dispose();
                    }
                    iterator.remove();
                    itemClassRemovedFromTheBag = true;
                }
            }
        }
        // True only when a whole entry was removed; a partial decrease or no match returns false.
        return itemClassRemovedFromTheBag;
    }

    // ======================== Wczytuje grafiki przedmiotÛw ================================
    public void loadImages(AndroidGraphics graphics)
    {
        itemsBagEmptySlot = graphics.newPixmap("items/itemsBagEmptySlot.png", Graphics.PixmapFormat.RGB565);
        loadItemsImages(graphics);
        arrowRight = graphics.newPixmap("controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        // Left arrows are mirrored copies of the right-arrow images rather than separate files.
        arrowLeft = graphics.flipPixmap(arrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        darkArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkArrowLeft = graphics.flipPixmap(darkArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
    }

    // ======================== UsuniÍcie grafik z pamiÍci ================================
    public void disposeImages()
    {
        // Requires a prior loadImages call, otherwise these transient fields are null.
        itemsBagEmptySlot.dispose();
        disposeItemsImages();
        arrowRight.dispose();
        arrowLeft.dispose();
        darkArrowRight.dispose();
        darkArrowLeft.dispose();
    }

    // ======================== PrzejÍcie przez tablicÍ slotÛw i zaladowanie wskazanych grafik przedmiotow plecaka ================================
    private void loadItemsImages(AndroidGraphics graphics)
    {
        for (ItemSlot itemSlot: itemsBagSlots){
            itemSlot.loadItemImage(graphics);
        }
    }

    // ======================== metoda przejscie przez tablicÍ slotÛw i usuniÍcie wskazanych grafik przedmiotow plecaka ================================
    private void disposeItemsImages()
    {
        for (ItemSlot itemSlot: itemsBagSlots){
            itemSlot.disposeItemImage();
        }
    }

    // ======= Sprawdza i aktualizuje parametry paska przewijania oraz zlicza lokacje przedmiotÛw w plecaku na przedmioty na widocznych slotach =======
    public void updateBagParameters(AndroidGraphics graphics)
    {
        // Float division then cast truncates toward zero, so an empty bag gives (-1)/6f ≈ -0.17,
        // which becomes 0; 6 items give 0 and 7 items give 1.
        int maxSlotPage = (int) ((itemsInTheBag.size() - 1) / 6f); // Maksymalna strona slot√≥w ekwipunku
        isLeftScrollable = false;
        isRightScrollable = false;
        // Pulls the page back after removals shrink the list, e.g. page 2 with 7 items becomes
        // page 1.
        if (bagsSlotPage > maxSlotPage) bagsSlotPage = maxSlotPage;
        if (bagsSlotPage != 0) isLeftScrollable = true;
        if (maxSlotPage != bagsSlotPage) isRightScrollable = true;

        // Slot images are released before the slots are reassigned and reloaded for their new
        // items.
        disposeItemsImages();
        setItemsInVisibleSlots();
        loadItemsImages(graphics);
    }

    // ================= Przypisuje aktualnie wyswietlone pozycje ekwipunku (na stornie slotow oclazana przez bagSlotPage) =========================
    private void setItemsInVisibleSlots()
    {
        for (int i = 0; i < 6; i++) {
            // Cleared first so slots beyond the end of the list stay empty when get throws below.
            itemsBagSlots[i].item = null;
            try {
                // For 8 items on page 1, slots 0 and 1 get items 6 and 7, and slots 2–5 hit the
                // catch and stay null.
                itemsBagSlots[i].item = itemsInTheBag.get(bagsSlotPage * 6 + i);
                itemsBagSlots[i].subType = itemsBagSlots[i].item.subType;
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    // ============================ Rysuje przedmioty z plecaka na wlasciwych pozycjach a takze strzalki =====================================
    public void drawItemsBag(AndroidGraphics graphics, ItemSlot draggingItemSlot, boolean arrowsAvailable)
    {
        for (ItemSlot itemBagSlot: itemsBagSlots) {
            int quantity;
            if (itemBagSlot.item == null) {
                quantity =0;
            }else if (itemBagSlot == draggingItemSlot) {
                // The slot being dragged shows one fewer, because one unit is being carried by the
                // drag.
                quantity = itemBagSlot.item.quantity - 1;
            }else{
                quantity = itemBagSlot.item.quantity;
            }
            graphics.drawItem(itemBagSlot.item, quantity, itemBagSlot.x, itemBagSlot.y, itemsBagEmptySlot);
        }

        // An arrow is drawn bright only when scrolling that way is possible and the caller enables
        // arrows; otherwise the dark variant is drawn.
        if (isLeftScrollable && arrowsAvailable) {
            graphics.drawControlButton(arrowLeft, leftArrowX);
        } else {
            graphics.drawControlButton(darkArrowLeft, leftArrowX);
        }
        if (isRightScrollable && arrowsAvailable) {
            graphics.drawControlButton(arrowRight, rightArrowX);
        } else {
            graphics.drawControlButton(darkArrowRight, rightArrowX);
        }
    }

    // ================================== Reaguje na uzycie przyciskow przewijaania przedmiotow i wywoluje metody przewijajace =============================
    public void arrowClick(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio, Input.TouchEvent touchEvent)
    {
        // The isLeftScrollable gate keeps the page from going below zero, since it is set only
        // when bagsSlotPage != 0.
        if (isLeftScrollable && input.controlButtonClick(touchEvent, leftArrowX)) {
            audio.playSound(GameGlobalParameters.clickSound);
            scrollTheBag(graphics, -1);
        }
        if (isRightScrollable && input.controlButtonClick(touchEvent, rightArrowX)) {
            audio.playSound(GameGlobalParameters.clickSound);
            scrollTheBag(graphics, 1);
        }
    }

    // =============== Przewija plecak wskazana ilosc stron (moze byc z ujemna wartoscia) ==================
    private void scrollTheBag(AndroidGraphics graphics, int pagesToScroll)
    {
        Inventory inventory = InconsolableTrial.instance.inventory;
        // The page is not bounded here; the player's bag relies on the inventory refresh, and
        // other bags rely on updateBagParameters clamping it.
        bagsSlotPage += pagesToScroll;
        if (this == inventory.playersItemsBag) {
            inventory.refreshInventoryParameters(graphics);
        } else {
            updateBagParameters(graphics);
        }
    }

    // ==================== Metoda czyszczaca plecak z przedmiotow i obrazow ====================
    public void clear()
    {
        // The slots keep their item references until the next updateBagParameters refills them.
        disposeItemsImages();
        itemsInTheBag.clear();
    }
}
