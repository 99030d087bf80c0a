package uz.nisd.ingliztiliniorganamiz.entity;

public class Category {
	private int _id;
	private String cat_name;
	/**
	 * Drawable id of the category's picture, 0 when til.db names no existing resource.
	 */
	private int image;

	public Category(final int _id, final String cat_name, final int image) {
		super();
		this._id = _id;
		this.cat_name = cat_name;
		this.image = image;
	}

	public int getId() {
		return _id;
	}

	public String getCat_name() {
		return cat_name;
	}

	public int getImage() {
		return image;
	}
}
