/*
 * Wheel is one reel: a stack of symbolsNum + 2 SlotSymbol items that scroll downward while
 * rotating. The strip string holds one digit per position; each digit minus one is the key of a
 * sprite registered with AddSprite, and GetNextSymbol walks the strip cyclically. A symbol that
 * falls below bottomLine is moved to the top with the next strip symbol, and each move counts down
 * symbolsForRotate. At zero, rotation stops and Slot.WheelFinishRotate is called. Sprites must be
 * added before Init, and GetCurrentSymbols reads the visible result.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Items.Animation;
import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Resources.Animations;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer {
	private float symbolHeight;
	/**
	 * Each character is parsed as a single decimal digit, so positions run from 1 to 9; an empty
	 * strip makes every symbol 0.
	 */
	private String symbols = "";
	private int currentSymbol = 0;
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private float bottomLine = 0;
	/**
	 * Next key for AddSprite; ResetBitmaps clears the sprites and rewinds it to 0.
	 */
	private int addBitmap = 0;
	private Slot slot;
	public boolean rotate = false;
	/**
	 * Height of the last added sprite. It caps per-frame movement, and items higher than three
	 * times this value are hidden.
	 */
	private float maxTranslation = 0;
	private int symbolsForRotate = 0;
	private Animation dancingSymbol;
	private boolean dancingSymbols = false;
	private int symbolsNum;

	public Wheel(String symbols, int symbolsNum, Slot slot) {
		super();
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		// Two spare symbols beyond the visible count let one be moved to the top off-screen while
		// the others still fill the window.
		for (int i = 0; i < symbolsNum + 2; i++) {
			SlotSymbol ss = new SlotSymbol();
			ss.bitmap = i;
			this.AddItem(ss);
		}
		this.dancingSymbol = new Animation(slot.resources.GetAnimation(Animations.SYMBOL_STRAWBERRY));
		this.dancingSymbol.SetFPS(5);
		this.dancingSymbol.Play();
	}

	public void ResetBitmaps() {
		sprites.clear();
		this.addBitmap = 0;
	}

	public void StartRotation(int symbolsForRotate) {
		this.symbolsForRotate = symbolsForRotate;
		this.rotate = true;
	}

	public void StopRotation() {
		this.rotate = false;
	}

	public void AddSprite(Sprite symbol) {
		this.sprites.put(this.addBitmap, symbol);
		this.addBitmap++;

		maxTranslation = symbol.getHeight();
	}

	public void Init() {
		Random random = new Random();
		// Starts at a random offset in the first half of the strip; for a strip of length 20,
		// between 0 and 9 symbols are skipped. A strip shorter than 2 makes nextInt receive 0,
		// which throws IllegalArgumentException.
		int rand = random.nextInt(this.symbols.length() / 2);
		for (int r = 0; r < rand; r++) {
			GetNextSymbol();
		}
		for (int i = 0; i < items.size(); i++) {
			int symbolId = this.GetNextSymbol();
			items.get(i).SetSprite(this.sprites.get(symbolId));
			if (items.get(i) instanceof SlotSymbol) {
				SlotSymbol ss = (SlotSymbol) items.get(i);
				ss.symbolId = symbolId;
			}
		}
		this.ResetPositions();
	}

	private void SortItemsByY() {
		Collections.sort(this.items, new Comparator<Item>() {
			@Override
			public int compare(Item object1, Item object2) {
				return object1.y > object2.y ? 1 : object1.y < object2.y ? -1 : 0;
			}
		});
	}
	
	public void StartDancingSymbols () {
		this.dancingSymbols = true;
	}
	
	public void StopDancingSymbols () {
		this.dancingSymbols = false;
	}

	/**
	 * Restacks the items from y = 0 upward in steps of the first item's height, with bottomLine
	 * one step below 0. For example, with height 50, maxTranslation 50 and five items, the item at
	 * 200 exceeds 150 and is hidden.
	 */
	public void ResetPositions() {
		if (items.size() > 0) {
			this.SortItemsByY();
			symbolHeight = items.get(0).GetHeight();
			bottomLine = -symbolHeight;
			float offsetY = 0;
			for (int i = 0; i < items.size(); i++) {
				items.get(i).y = offsetY;
				offsetY += symbolHeight;
				if (items.get(i).y > maxTranslation * 3) {
					items.get(i).visible = false;
				} else {
					items.get(i).visible = true;
				}
			}
		}
	}

	@SuppressWarnings("unused")
	private int GetRealBitmapIndex(int idx) {
		int index = idx;
		while (index >= this.sprites.size()) {
			index = index - this.sprites.size();
		}
		return index;
	}

	private int GetNextSymbol() {
		int result;
		if (this.symbols.length() == 0) {
			result = 0;
		} else {
			// The character '3' becomes sprite key 2; when the index passes the end of the strip,
			// it wraps to 0.
			result = Integer.parseInt(String.valueOf(this.symbols.charAt(currentSymbol))) - 1;
			currentSymbol++;
			if (currentSymbol >= this.symbols.length()) {
				currentSymbol = 0;
			}
		}
		return result;
	}

	@SuppressWarnings("unused")
	private float GetMinY() {
		float minY = Float.MAX_VALUE;
		for (Item item : items) {
			if (item.y < minY)
				minY = item.y;
		}
		return minY;
	}

	private float GetMaxY() {
		float maxY = Float.MIN_VALUE;
		for (Item item : items) {
			if (item.y > maxY)
				maxY = item.y;
		}
		return maxY;
	}
	
	/**
	 * The dancing animation is drawn on top of every visible symbol whose id is SYMBOL_STRAWBERRY.
	 */
	@Override
	public void Draw(SpriteBatch batch, float offsetX, float offsetY) {
		super.Draw(batch, offsetX, offsetY);
		if (this.dancingSymbols) {
			for (int i = 0; i < items.size(); i++) {				
				if (items.get(i) instanceof SlotSymbol) {
					SlotSymbol symbol = (SlotSymbol)items.get(i);
					if (symbol.symbolId == SlotSymbol.SYMBOL_STRAWBERRY && symbol.visible) {
						this.dancingSymbol.Draw(batch, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());
					}
				}
			}
		}
	}

	@Override
	public void Update(float delta) {
		super.Update(delta);
		this.dancingSymbol.Update(delta);
		if (this.rotate) {
			// Movement is 500 units per second, capped at one symbol height per frame; for
			// example, delta 0.016 moves 8.
			float translation = delta * 500;
			if (translation > maxTranslation) {
				translation = maxTranslation;
			}
			for (int i = 0; i < items.size(); i++) {
				items.get(i).y -= translation;
			}

			for (int i = 0; i < items.size(); i++) {
				final Item item = items.get(i);
				if (item.y <= bottomLine && item instanceof SlotSymbol) {
					NextSymbol((SlotSymbol) item);
				}
				if (item.y > maxTranslation * 3) {
					item.visible = false;
				} else {
					item.visible = true;
				}
			}
		}
	}

	@SuppressWarnings("unused")
	private double FindMinDiff() {
		double minDiff = Double.MAX_VALUE;
		for (Item item : items) {
			double diff = (item.y - bottomLine);
			if (diff < minDiff)
				minDiff = diff;
		}
		return minDiff;
	}

	private void NextSymbol(SlotSymbol item) {
		// diff is how far the item overshot bottomLine. After the item moves above the topmost
		// one, every item shifts up by diff so the stack stays on its grid; for example,
		// bottomLine -50 and item y -58 raise everything by 8. Rotation can end in the middle of
		// this method, before the shift.
		float diff = bottomLine - item.y;
		item.y = this.GetMaxY() + item.GetHeight();

		int nextSymbol = this.GetNextSymbol();

		item.symbolId = nextSymbol;
		item.SetSprite(this.sprites.get(nextSymbol));

		symbolsForRotate--;
		if (symbolsForRotate <= 0) {
			this.StopRotation();
			this.slot.WheelFinishRotate();
		}
		for (int i = 0; i < items.size(); i++) {
			items.get(i).y += diff;
		}
	}

	/**
	 * Sorts by y, takes the lowest symbolsNum items, writes each id plus one, then reverses the
	 * text so the top symbol comes first; bottom-to-top ids 2, 0, 4 give "513".
	 */
	public String GetCurrentSymbols() {
		StringBuffer stringBuffer = new StringBuffer();
		
		this.SortItemsByY();
		
		for (int i = 0; i < this.symbolsNum; i++) {
			final Item item = items.get(i);
			if (item instanceof SlotSymbol) {
				SlotSymbol ss = ((SlotSymbol) item);
				stringBuffer.append(ss.symbolId + 1);
			}
		}
		return stringBuffer.reverse().toString();
	}
	
	/**
	 * Restacks after the orientation change so positions match the current symbol height.
	 */
	@Override
	public void SetPortrait() {
		super.SetPortrait();
		this.ResetPositions();
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();
		this.ResetPositions();
	}
}
