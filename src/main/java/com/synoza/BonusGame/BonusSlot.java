/*
 * Shows three bonus wheels plus a frame and prize display marking the winning wheel. StartRotation
 * places the target symbol on one random wheel and starts all three. Each wheel's
 * WheelFinishRotate arms the next wheel, and the last one reports to BonusGameScene, which then
 * calls BlinkFrame and SetPrize.
 */
package com.synoza.BonusGame;

import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;

import java.util.Random;

public class BonusSlot extends ItemsContainer {
	private BonusWheel[] wheels;
	public ResourceManager resources;
	private BonusGameScene bonusScene;
	private SymbolFrame symbolFrame;
	private PrizeItem prizeItem;
	private int prizeSymbol;
	private int prizeSymbolIdx;
	private int rotateForSymbol;

	/**
	 * Each wheel gets sprites symbol 1 to 9 under keys 0 to 8, in that order, because the wheel
	 * keys sprites by insertion count.
	 */
	protected void SetWheelsResources() {
		for (Item item : items) {
			if (!(item instanceof BonusWheel)) {
				continue;
			}

			BonusWheel wheel = (BonusWheel) item;
			wheel.ResetBitmaps();
			wheel.AddSprite(resources.GetSprite("symbol", 1));
			wheel.AddSprite(resources.GetSprite("symbol", 2));
			wheel.AddSprite(resources.GetSprite("symbol", 3));
			wheel.AddSprite(resources.GetSprite("symbol", 4));
			wheel.AddSprite(resources.GetSprite("symbol", 5));
			wheel.AddSprite(resources.GetSprite("symbol", 6));
			wheel.AddSprite(resources.GetSprite("symbol", 7));
			wheel.AddSprite(resources.GetSprite("symbol", 8));
			wheel.AddSprite(resources.GetSprite("symbol", 9));
			wheel.Init();
		}
	}

	private boolean NowRotate() {
		for (Item item : items) {
			if (!(item instanceof BonusWheel)) {
				continue;
			}

			BonusWheel wheel = (BonusWheel) item;
			if (wheel.rotate) {
				return true;
			}
		}

		return false;
	}

	public void SetPrize(int prize) {
		prizeItem.visible = true;
		prizeItem.SetValue(prize);
	}

	public PrizeItem GetPrizeItem() {
		return prizeItem;
	}

	public BonusSlot(ResourceManager resources, BonusGameScene bonusScene) {
		this.resources = resources;
		this.bonusScene = bonusScene;
		symbolFrame = new SymbolFrame(resources);
		prizeItem = new PrizeItem(resources, "digit");
		wheels = new BonusWheel[3];
		wheels[0] = new BonusWheel("2345679", 1, this, 0);
		wheels[1] = new BonusWheel("2345679", 1, this, 1);
		wheels[2] = new BonusWheel("2345679", 1, this, 2);

		AddItem(wheels[0]);
		AddItem(wheels[1]);
		AddItem(wheels[2]);
		AddItem(symbolFrame);
		AddItem(prizeItem);

		symbolFrame.visible = false;
		SetWheelsResources();
	}

	public void StartRotation(int symbol) {
		int i;
		rotateForSymbol = symbol;
		prizeSymbol = symbol;

		symbolFrame.visible = false;
		prizeItem.visible = false;

		// The wheels aim at 6 for a lost-life symbol, while prizeSymbol keeps the original value
		// for the field.
		if (rotateForSymbol >= 7) {
			rotateForSymbol = 6;
		}

		Random rand = new Random();
		int[] symbols = new int[3];
		symbols[0] = rotateForSymbol;
		// Offsets of 1 to 4 modulo 7 never land on the target, so it appears on exactly one wheel.
		// E.g. target 5 with offsets 3 and 4 gives 1 and 2.
		symbols[1] = (rotateForSymbol + (rand.nextInt(4) + 1)) % 7;
		symbols[2] = (rotateForSymbol + (rand.nextInt(4) + 1)) % 7;

		// Shuffle so the prize symbol lands on a random wheel
		for (i = 0; i < symbols.length; ++i) {
			int randomPosition = rand.nextInt(symbols.length);
			int t = symbols[i];
			symbols[i] = symbols[randomPosition];
			symbols[randomPosition] = t;
		}

		prizeSymbolIdx = 0;
		// BlinkFrame later uses this index to place the frame over the winning wheel.
		for (i = 0; i < symbols.length; ++i) {
			if (symbols[i] == rotateForSymbol) {
				prizeSymbolIdx = i;
				break;
			}
		}

		// A new spin is ignored while any wheel still turns. cnt counts every item, so symbols[k]
		// reaches the k-th wheel because the constructor adds the wheels first.
		if (!NowRotate()) {
			i = 0;
			int cnt = 0;
			while (i < items.size()) {
				Item item = items.get(i);
				if (item instanceof BonusWheel) {
					BonusWheel wheel = (BonusWheel) item;
					if (cnt < symbols.length) {
						wheel.StartRotation(symbols[cnt]);
					}
				}

				++i;
				++cnt;
			}

			resources.PlaySound("rotate");
		}
	}

	public void WheelFinishRotate(int wheelIdx) {
		// Wheel 0 starts armed to stop, and each wheel that stops arms the next. The wheels
		// therefore halt left to right, and only the last one reports to the scene.
		if (wheelIdx < wheels.length - 1) {
			wheels[wheelIdx + 1].WillStop(true);
		} else {
			bonusScene.WheelsFinishedRotation(prizeSymbol);
		}

		if (!NowRotate()) {
			resources.StopSound("rotate");
		}
	}

	private void AlignWheels(int dist) {
		int posX = 0;

		for (Item item : items) {
			if (item instanceof BonusWheel) {
				item.x = posX;
				posX += dist;
			}
		}
	}

	public void BlinkFrame() {
		symbolFrame.x = wheels[prizeSymbolIdx].x;
		symbolFrame.y = 2;
		symbolFrame.Blink();
		prizeItem.x = symbolFrame.x;
		prizeItem.y = symbolFrame.y + 25;
	}

	@Override
	public void SetPortrait() {
		super.SetPortrait();
		// The wheels sit at x 0, 42 and 84 in both orientations.
		AlignWheels(42);
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();
		AlignWheels(42);
	}
}
