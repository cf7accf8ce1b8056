/*
 * Runs a double-or-nothing card round. Card 0 is dealt face up, and the player moves a cursor over
 * cards 1 to 4 and selects one. ShowCards then deals faces, and Stack.Compare decides the outcome:
 * a win doubles the prize, a tie keeps it, and both start a new round with a higher risk step
 * after the cloud animation. A loss zeroes the prize and returns to the slot game with 0, while
 * the close button returns with the current prize. SetPortrait and SetLandscape lay out every item
 * for each orientation.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.FruitCoctail;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.Text;
import com.synoza.Resources.Animations;
import com.synoza.Slot.Labels;
import com.synoza.Slot.Strawberry;

public class DoubleGameScene extends Scene
{
	/**
	 * Index 0 is the face-up card; indices 1 to 4 are the ones the player can pick.
	 */
	private final int CARDS_NUM = 5;
	
	private Card cards[] = new Card[CARDS_NUM];
	
	Sprite backgroundSprites[] = new Sprite[2];
	Sprite backSprites[] = new Sprite[2];
	/**
	 * Kept in the range 1 to CARDS_NUM-1 by PrevCard and NextCard, so the cursor never sits on
	 * card 0.
	 */
	private int cursorPos = 1;
	
	/**
	 * Set to 1 by Reset and raised by one in each Start that follows a win or tie.
	 */
	private int riskStep = 1;
	
	private Game game;
	
	Cloud cloud;
	
	private BitmapFont font;
	
	/**
	 * inputWinInfo holds the amount brought in; prizeWinInfo is the stake that is doubled or
	 * zeroed and handed back on exit.
	 */
	PrizeItem inputWinInfo;
	PrizeItem prizeWinInfo;
	private Text riskStepInfo;
	
	
	private StaticItem background;
	
	private ClickableItem leftArrow;
	private ClickableItem rightArrow;
	private ClickableItem selectButton;
	
	ClickableItem helpButton;
	ClickableItem closeButton;
	
	StaticItem cursor;
	StaticItem pickLabel;

	private Animation ice;
	private Strawberry strawberry;
	private Labels labels;
	
	public DoubleGameScene(ResourceManager resources, Game game)
	{
		super(resources);
		
		this.game = game;
		
		SetCardsResources();
		
		cloud = new Cloud(resources);
		
		font = resources.GetFont("arial-black");
		
		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		riskStepInfo = new Text(font, 0.4f);
		
		backgroundSprites[0] = resources.GetSprite("double-game-back-port");
		backgroundSprites[1] = resources.GetSprite("double-game-back-land");

		backSprites[0] = resources.GetSprite("back-button-port");
		backSprites[1] = resources.GetSprite("back-button-land");
		
		// No sprite yet; SetPortrait and SetLandscape assign the one matching the orientation.
		background = new StaticItem(null);
		leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				PrevCard();
			}
		});
		rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				NextCard();
			}
		});
		selectButton = new ClickableItem(resources.GetSprite("select-button"), new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				SelectCard();
			}
		});
		
		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				FruitCoctail.root.GoToHelp(10);
			}
		});
		
		// Its sprite is likewise chosen per orientation from backSprites.
		closeButton = new ClickableItem(null, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				OnCloseButton();
			}
		});
		
		cursor = new StaticItem(resources.GetSprite("cursor"));
		
		pickLabel = new StaticItem(resources.GetSprite("pick-label"));
		
		ice = new Animation(resources.GetAnimation(Animations.ICE));
		ice.SetFPS(7);
		ice.Play();
		
		strawberry = new Strawberry(resources);
		
		labels = new Labels(resources);
		labels.SetTakeOrRisk();
		
		AddItem(background);
		AddItem(helpButton);
		AddItem(closeButton);
		AddItem(leftArrow);
		AddItem(rightArrow);
		AddItem(selectButton);
		AddItem(pickLabel);
		AddItem(inputWinInfo);
		AddItem(prizeWinInfo);
		AddItem(riskStepInfo);
		AddItem(cloud);
		InitCards();
		AddItem(cursor);
		AddItem(ice);
		AddItem(strawberry);
		AddItem(labels);
		
		// Goes through Reset, so the scene starts with a dealt first card and the other cards
		// cleared.
		SetInputWin(0);
		
		UpdateCursor();
		UpdateRiskStepInfo();
		
		pickLabel.visible = false;
	}
	
	private void OnCloseButton()
	{
		cloud.Stop();
		
		// Leaving early keeps whatever prize has been reached so far.
		game.GoToSlotGame(prizeWinInfo.GetValue());
	}
	
	private void UpdateRiskStepInfo()
	{
		riskStepInfo.SetText(Integer.toString(riskStep));
	}
	
	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y)
	{
		super.Draw(spriteBatch, x, y);
	}
	
	/**
	 * Used for a fresh entry: it reshuffles and drops the risk step to 1, but cursorPos keeps its
	 * previous value.
	 */
	public void Reset()
	{
		SetFirstCard();
		
		riskStep = 1;
		UpdateRiskStepInfo();
		
		leftArrow.visible = true;
		rightArrow.visible = true;
		selectButton.visible = true;
		cursor.visible = true;
		pickLabel.visible = false;
		
		SetBacksForAllCards();
		
		strawberry.Blink();
	}

	/**
	 * Starts the next round after a win or tie: it reshuffles, moves the cursor back to card 1 and
	 * raises the risk step.
	 */
	private void Start()
	{
		SetFirstCard();
		
		leftArrow.visible = true;
		rightArrow.visible = true;
		selectButton.visible = true;
		cursor.visible = true;
		pickLabel.visible = false;
		
		cursorPos = 1;
		riskStep++;
		UpdateCursor();
		UpdateRiskStepInfo();
		
		SetBacksForAllCards();
	}
	
	/**
	 * Input and prize start equal, for example 150 and 150, before Reset deals.
	 */
	public void SetInputWin(long value)
	{
		inputWinInfo.SetValue(value);
		SetPrizeWin(value);
		
		Reset();
	}
	
	private void SetPrizeWin(long value)
	{
		prizeWinInfo.SetValue(value);
	}
	
	public long GetPrizeWin()
	{
		return prizeWinInfo.GetValue();
	}
	/**
	 * Starts at 1 to leave the face-up card 0 alone; it clears each face sprite, then reapplies
	 * the current orientation.
	 */
	private void SetBacksForAllCards()
	{
		for( int i = 1; i < CARDS_NUM; i++ )
		{
			cards[i].SetSprite(null);
			if( isPortrait )
				cards[i].SetPortrait();
			else
				cards[i].SetLandscape();
		}
	}
	
	private void UpdateCursor()
	{
		if ( cursorPos < CARDS_NUM && cursorPos > 0 )
		{
			Item card = cards[cursorPos]; 
			
			// Centres the cursor over the card: a card at x=58 with width 40 and a cursor of width
			// 20 gives x=68.
			cursor.x = card.x + (card.GetWidth() - cursor.GetWidth()) / 2;
			cursor.y = card.y - 33;

			pickLabel.x = card.x + (card.GetWidth() - pickLabel.GetWidth()) / 2;
			pickLabel.y = card.y - 18;
		}
	}

	private void SelectCard()
	{
		cursor.visible = false;
		ShowCards();		
		leftArrow.visible = false;
		rightArrow.visible = false;
		selectButton.visible = false;
		pickLabel.visible = true;
		
		// The face-up card is the first argument; a negative result counts as a win for the
		// player.
		int comparison = Stack.Compare(cards[0].card, cards[cursorPos].card);

		if (comparison < 0 )
		{
			Win();
		}
		else if(comparison > 0 )
		{
			Loss();
		}
		else
		{
			Tie();
		}
	}

	private void Tie()
	{
		resources.PlaySound("open-card-win");
		
		strawberry.Win();
		
		cloud.ShowWin(new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				Start();
			}
		});
	}
	
	private void Win()
	{
		resources.PlaySound("open-card-win");
		
		// Doubles the stake, so 150 becomes 300; repeated wins compound.
		prizeWinInfo.SetValue(prizeWinInfo.GetValue() * 2);
		
		strawberry.Win();
		
		cloud.ShowWin(new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				Start();
			}
		});
	}

	private void Loss()
	{
		resources.PlaySound("open-card");
		
		prizeWinInfo.SetValue(0);
		
		cloud.ShowLoss(new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				// On a loss the prize is already 0, and 0 is what the slot game receives.
				game.GoToSlotGame(0);
			}
		});
	}
	
	private void ShowCards()
	{
		// The chosen card is drawn first from the stack, before the other three are drawn in index
		// order.
		int playerCard = Stack.GetNextRandomCard();
		
		for ( int i = 1; i < CARDS_NUM; i++ )
		{
			int nextCard;
			
			if ( i == cursorPos )
				nextCard = playerCard;
			else 
				nextCard = Stack.GetNextRandomCard();
			
			cards[i].SetSprite(resources.GetSprite("card", nextCard));
			cards[i].SetCard(nextCard);
		}
	}

	private void PrevCard()
	{
		cursorPos--;
		// Stepping left from card 1 wraps to card 4.
		if ( cursorPos <= 0 )
			cursorPos = CARDS_NUM - 1;
		
		UpdateCursor();
		
		resources.PlaySound("keypress");
	}
	private void NextCard()
	{
		cursorPos++;
		// Stepping right from card 4 wraps to card 1.
		if ( cursorPos >= CARDS_NUM )
			cursorPos = 1;
	
		UpdateCursor();
		
		resources.PlaySound("keypress");
	}
	
	private void InitCards()
	{
		for (int i = 0; i < CARDS_NUM; i++ )
		{
			cards[i] = new Card(null);
			items.add(cards[i]);
		}
		
		SetFirstCard();
	}

	private void SetFirstCard()
	{
		// Every round reshuffles here, and ShowCards then draws from the same order, so this must
		// run before ShowCards.
		Stack.RandomizeCards();
		
		int firstCard = Stack.GetNextRandomCard();
		cards[0].SetSprite(resources.GetSprite("card", firstCard));
		cards[0].SetCard(firstCard);
		if ( isPortrait)
			cards[0].SetPortrait();
		else
			cards[0].SetLandscape();
	}
	
	private void OnCardClick(int num )
	{
	}
	
	/**
	 * Fills the static backs array shared by all Card instances; it runs first in the constructor,
	 * before any Card exists.
	 */
	private void SetCardsResources()
	{
		Card.backs[0] = resources.GetSprite("card-back-port");
		Card.backs[1] = resources.GetSprite("card-back-land");
	}
	
	/**
	 * Places Card items left to right in items order at one y. startDx is the gap after the first
	 * card and dx the gap after the rest. With width 40 from x=18, cards land at 18, 58, 98 and
	 * onward.
	 */
	private void AlignCards(float x, float y, float startDx, float dx)
	{
		float currentX = x;

		
		boolean firstInRow = true;
		
		for (Item item : items )
		{
			if ( item instanceof Card )
			{
				item.x = currentX;
				item.y = y;
				
				if ( firstInRow )
				{
					currentX += item.GetWidth() + startDx;
					firstInRow = false;
				}
				else
					currentX += item.GetWidth() + dx;
			}
		}
	}

	public void SetCloseButtonVisibility(boolean visibility)
	{
		closeButton.visible = visibility;
	}
	
	@Override
	public void SetPortrait()
	{
		super.SetPortrait();
		
		background.SetSprite(backgroundSprites[0]);
		background.y = 5;
		
		closeButton.SetSprite(backSprites[0]);
		
		leftArrow.x = 19;
		leftArrow.y = 16;
		// Left arrow, select and right arrow form one row with 11-unit gaps, each placed after the
		// previous one's width.
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		helpButton.x = 7;
		helpButton.y = 315;
		closeButton.x = 165;
		closeButton.y = helpButton.y + 1;
		
		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;
		
		riskStepInfo.x = 145;
		riskStepInfo.y = 293;
		
		cloud.x = 140;
		cloud.y = 150;
		
		// Zero gaps make the five cards sit edge to edge from x=18.
		AlignCards(18, 198, 0, 0);
		
		// Must follow AlignCards because the cursor and label positions are read from the cards'
		// new coordinates.
		UpdateCursor();
		
		ice.x = 0;
		ice.y = 120;
		
		strawberry.x = 60;
		strawberry.y = 120;

		labels.x = 160;
		labels.y = 123;
	}

	@Override
	public void SetLandscape()
	{
		super.SetLandscape();
		
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;

		closeButton.SetSprite(backSprites[1]);
		
		leftArrow.x = 79;
		leftArrow.y = 10;
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		helpButton.x = 2;
		helpButton.y = 199;
		// Right-aligns the button 5 units from the base screen's right edge.
		closeButton.x = FruitCoctail.BASE_SCREEN.w - closeButton.GetWidth() - 5 ;
		closeButton.y = 65;
		
		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;
		
		riskStepInfo.x = 205;
		riskStepInfo.y = 233;
		
		cloud.x = 190;
		cloud.y = 84;
		
		AlignCards(78, 138, 0, 0);
		
		UpdateCursor();
		
		ice.x = 60;
		ice.y = 60;
		
		strawberry.x = 120;
		strawberry.y = 60;
		
		labels.x = 220;
		labels.y = 63;
	}

}
