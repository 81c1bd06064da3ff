/* Stand-in for AndEngine (GLES2 branch): moves an entity's y from one value to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {
	private final float mFromY;
	private final float mToY;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onModifierStarted(final IEntity pItem) {
		pItem.setY(this.mFromY);
	}

	@Override
	protected void onManagedUpdate(final IEntity pItem, final float pPercentageDone) {
		pItem.setY(this.mFromY + (this.mToY - this.mFromY) * pPercentageDone);
	}
}
