/*
 * Animates one vertical reel of symbolsNum plus two SlotSymbol items that scrolls until it reaches
 * a chosen symbol. Update lowers every item's y each frame. Any item that passes the bottom line
 * is recycled to the top with the next sprite from the symbol string. AddSprite calls must precede
 * Init. StartRotation and WillStop decide when the reel halts and reports back to its BonusSlot.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Slot.SlotSymbol;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class BonusWheel extends ItemsContainer {

	private String symbols = "";
	private int symbolsNum;
	private int currentSymbol = 0;
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private float symbolHeight;
	private float bottomLine = 0;
	private int addBitmap = 0;
	public boolean rotate = false;
	private float maxTranslation = 0;
	private int symbolForRotate = 0;
	private int idx = -1;
	private boolean willStop = false;
	private BonusSlot slot;

	public BonusWheel(String symbols, int symbolsNum, BonusSlot slot, int idx) {
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		this.idx = idx;

		for (int i = 0; i < symbolsNum + 2; ++i) {
			SlotSymbol ss = new SlotSymbol();
			ss.bitmap = i;
			AddItem(ss);
		}
	}

	public void ResetBitmaps() {
		sprites.clear();
		addBitmap = 0;
	}

	public void WillStop(boolean willStop) {
		this.willStop = willStop;
	}

	public void StartRotation(int symbol) {
		if (idx == 0) {
			WillStop(true);
		} else {
			WillStop(false);
		}

		symbolForRotate = symbol;
		rotate = true;
	}

	public void StopRotation() {
		rotate = false;
	}

	public void AddSprite(Sprite symbol) {
		sprites.put(addBitmap, symbol);
		addBitmap++;
		// Holds the last sprite's height, which caps per-frame movement and sets the visibility
		// limits.
		maxTranslation = symbol.getHeight();
	}

	public void Init() {
		Random random = new Random();
		// Skips 0 to length/2 - 1 symbols so the reels start at different points. The string needs
		// at least two characters, since nextInt rejects a bound of 0.
		int rand = random.nextInt(symbols.length() / 2);

		for (int r = 0; r < rand; ++r) {
			GetNextSymbol();
		}

		for (int i = 0; i < items.size(); ++i) {
			int symbolId = GetNextSymbol();
			items.get(i).SetSprite(sprites.get(symbolId));

			if (items.get(i) instanceof SlotSymbol) {
				SlotSymbol ss = (SlotSymbol) items.get(i);
				ss.symbolId = symbolId;
			}
		}

		ResetPositions();
	}

	private void SortItemsByY() {
		Collections.sort(items, new Comparator<Item>() {
			@Override
			public int compare(Item object1, Item object2) {
				return (object1.y > object2.y ? 1 : (object1.y < object2.y ? -1 : 0));
			}
		});

	}

	public void ResetPositions() {
		if (items.size() <= 0) {
			return;
		}

		SortItemsByY();
		symbolHeight = items.get(0).GetHeight();
		// Items at or below one symbol height under 0 are recycled in Update.
		bottomLine = -symbolHeight;
		float offsetY = 0;

		for (int i = 0; i < items.size(); ++i) {
			items.get(i).y = offsetY;
			offsetY += symbolHeight;

			if (items.get(i).y > maxTranslation * 3) {
				items.get(i).visible = false;
			} else {
				items.get(i).visible = true;
			}
		}
	}

	private int GetNextSymbol() {
		int result = 0;

		if (symbols.length() == 0) {
			result = 0;
		} else {
			// Each character must be a digit and yields that digit minus one, e.g. '2' gives
			// sprite key 1. The position wraps to the start.
			result = Integer.parseInt(String.valueOf(symbols.charAt(currentSymbol))) - 1;
			currentSymbol++;

			if (currentSymbol >= symbols.length()) {
				currentSymbol = 0;
			}
		}

		return result;
	}

	private float GetMaxY() {
		float maxY = Float.MIN_VALUE;

		for (Item item : items) {
			if (item.y > maxY) {
				maxY = item.y;
			}
		}

		return maxY;
	}

	@Override
	public void Update(float deltaTime) {
		super.Update(deltaTime);

		if (rotate) {
			// Speed is 300 units per second, capped at one sprite height per frame; e.g. dt 0.05
			// moves 15.
			float translation = deltaTime * 300.0f;

			if (translation > maxTranslation) {
				translation = maxTranslation;
			}

			int i;

			for (i = 0; i < items.size(); ++i) {
				items.get(i).y -= translation;
			}

			for (i = 0; i < items.size(); ++i) {
				Item item = items.get(i);

				if (item.y <= bottomLine && item instanceof SlotSymbol) {
					NextSymbol((SlotSymbol) item);
				}

				if (item.y > maxTranslation * symbolsNum) {
					item.visible = false;
				} else {
					item.visible = true;
				}
			}
		}
	}

	// Moves a symbol that left the bottom back on top with the next sprite
	private void NextSymbol(SlotSymbol item) {
		// diff is how far the item overshot the bottom line. E.g. with height 50 and items at -52,
		// -2 and 48, diff is 2 and the item moves to 98. Shifting all items by 2 then gives 0, 50
		// and 100.
		float diff = bottomLine - item.y;

		// The stop test runs before recycling, on the symbolId the item received when it last went
		// to the top.
		if (willStop) {
			if (item.symbolId == symbolForRotate) {
				StopRotation();
				slot.WheelFinishRotate(idx);
			}
		}

		item.y = GetMaxY() + item.GetHeight();
		int nextSymbol = GetNextSymbol();
		item.symbolId = currentSymbol;
		item.SetSprite(sprites.get(nextSymbol));

		for (int i = 0; i < items.size(); ++i) {
			items.get(i).y += diff;
		}
	}

	public String GetCurrentSymbols() {
		StringBuffer stringBuffer = new StringBuffer();

		SortItemsByY();

		// Reads the lowest symbolsNum items after sorting by y, each as symbolId plus one, and
		// reverses the digits.
		for (int i = 0; i < symbolsNum; ++i) {
			Item item = items.get(i);
			if (item instanceof SlotSymbol) {
				SlotSymbol ss = (SlotSymbol) item;
				stringBuffer.append(ss.symbolId + 1);
			}
		}

		return stringBuffer.reverse().toString();
	}

	@Override
	public void SetPortrait() {
		super.SetPortrait();
		ResetPositions();
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();
		ResetPositions();
	}
}
