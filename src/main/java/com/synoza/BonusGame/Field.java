/*
 * Moves a cursor around a ring of 26 cells and stops it on a requested cell type. Each Update
 * drains a countdown at 700 times dt, and each time it runs out the cursor advances one cell. Run
 * starts the movement and clears any stop target, so Stop must come after Run. The cursor halts on
 * the first cell of the requested type reached once the stop delay has passed, and then the bonus
 * scene is told.
 */
package com.synoza.BonusGame;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;

public class Field extends ItemsContainer
{
	private class Cell
	{
		public float x;
		public float y;
		public int type;
		
		public Cell()
		{
			this(0, 0, 0);
		}
		
		public Cell(float x, float y, int type)
		{
			this.x = x;
			this.y = y;
			this.type = type;
		}
	}
	
	/**
	 * The cells follow the rectangle's edge in order, with corners at (0,150), (210,150), (210,6)
	 * and (0,6), and every corner is type 7; the index wraps from 25 back to 0.
	 */
	private Cell cells[] = 
	{new Cell(0,150,7), new Cell(30,150,4), new Cell(60,150,1), new Cell(90,150,3), new Cell(120,150,0), new Cell(150,150,2), new Cell(180,150,5), new Cell(210,150,7),
	 new Cell(210,126,0), new Cell(210,102,1), new Cell(210,78,3), new Cell(210,54,2), new Cell(210,30,0),
	 new Cell(210,6,7), new Cell(180,6,4), new Cell(150,6,1), new Cell(120,6,0), new Cell(90,6,2), new Cell(60,6,1), new Cell(30,6,6), new Cell(0,6,7),
	 new Cell(0,30,0), new Cell(0,54,1), new Cell(0,78,3), new Cell(0,102,2), new Cell(0,126,0)};
	
	private int currentCell = 0;
	private final float TIME_DELTA = 50;
	private float timeDelta = TIME_DELTA;
	private boolean run = false;
	private Cursor cursor;
	private BonusGameScene bonusScene;
	
	private int cellForStop = -1;
	
	private float TIME_FOR_STOP = 2;
	private float timeForStop = 0;
	
	public Field(ResourceManager resources, BonusGameScene bonusScene)
	{
		this.bonusScene = bonusScene;
		cursor = new Cursor(resources, this);
		AddItem(cursor);
		
		// Shows the cursor on cell 0 right away, before any Run.
		UpdateCursor();
	}

	public void AfterCursorBlink()
	{
		bonusScene.AfterCursorBlink();
	}
	
	public void Run()
	{
		run = true;
		UpdateCursor();
		cellForStop = -1;
	}
	
	public void Stop(int cellForStop)
	{
		this.cellForStop = cellForStop;
		timeForStop = TIME_FOR_STOP;
	}
	
	private void UpdateCursor()
	{
		Cell cell = cells[currentCell];
		cursor.Show(cell.x, cell.y, cell.type);
	}
	
	public void BlinkCursor()
	{
		cursor.Blink();
	}
	
	@Override
	public void Update(float dt)
	{
		super.Update(dt);
		if ( run )
		{
			// The 50-unit budget drained at 700 per second gives one step about every 0.071 s, or
			// roughly 14 cells per second.
			timeDelta -= 700 *dt;
			timeForStop -= dt;
			
			if ( timeDelta < 0 )
			{
				// Adding the period back keeps any overshoot, so a large dt does not slow the
				// average pace.
				timeDelta += TIME_DELTA;
				currentCell++;
				if ( currentCell >= cells.length )
					currentCell = 0;
				UpdateCursor();
				// If no cell has the requested type, this never matches and the cursor keeps
				// circling.
				if ( cellForStop >=0 && cells[currentCell].type == cellForStop && timeForStop <= 0 )
				{
					bonusScene.FieldCursorStopped();
					run = false;
				}
			}
		}
	}
}
