/*
 * Plain data holder for one letter entry: its id, a Category, the letter and its transcription, an
 * example word with its transcription, an image, two colours and a sound, all kept as strings. It
 * has no logic beyond getters and setters. The nine-argument constructor fills every field except
 * category_id, so an object built that way keeps a null category until setCategory_id is called.
 */
package uz.nisd.ingliztiliniorganamiz.entity;

public class Letters {
	private int _id;
    /**
     * Holds a whole Category object, not a numeric id; neither constructor sets it.
     */
    private Category category_id;
	private String letter;
	private String letter_tranc;
	private String letter_word_example;
	private String letter_word_example_tranc;
	private String letter_image_example;
	private String letter_color;
	private String letter_word_color;
	private String sound;
	
	public Letters() {
		super();
	}
	
	/**
	 * Assigns each argument to the field of the same name, in order; category_id stays null.
	 */
	public Letters(final int _id, final String letter, final String letter_tranc,
			final String letter_word_example, final String letter_word_example_tranc,
			final String letter_image_example, final String letter_color,
			final String letter_word_color, final String sound) {
				super();
				this._id = _id;
				this.letter = letter;
				this.letter_tranc = letter_tranc;
				this.letter_word_example = letter_word_example;
				this.letter_word_example_tranc = letter_word_example_tranc;
				this.letter_image_example = letter_image_example;
				this.letter_color = letter_color;
				this.letter_word_color = letter_word_color;
				this.sound = sound;
			}
	
	/**
	 * Reads and writes the _id field; the accessor pair drops the underscore.
	 */
	public int getId() {
		return _id;
	}

	public void setId(int _id) {
		this._id = _id;
	}

	public Category getCategory_id() {
		return category_id;
	}

	public void setCategory_id(Category category_id) {
		this.category_id = category_id;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getLetter_tranc() {
		return letter_tranc;
	}

	public void setLetter_tranc(String letter_tranc) {
		this.letter_tranc = letter_tranc;
	}

	public String getLetter_word_example() {
		return letter_word_example;
	}

	public void setLetter_word_example(String letter_word_example) {
		this.letter_word_example = letter_word_example;
	}

	public String getLetter_word_example_tranc() {
		return letter_word_example_tranc;
	}

	public void setLetter_word_example_tranc(String letter_word_example_tranc) {
		this.letter_word_example_tranc = letter_word_example_tranc;
	}

	public String getLetter_image_example() {
		return letter_image_example;
	}

	public void setLetter_image_example(String letter_image_example) {
		this.letter_image_example = letter_image_example;
	}

	public String getLetter_color() {
		return letter_color;
	}

	public void setLetter_color(String letter_color) {
		this.letter_color = letter_color;
	}

	public String getLetter_word_color() {
		return letter_word_color;
	}

	public void setLetter_word_color(String letter_word_color) {
		this.letter_word_color = letter_word_color;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}
	
}
