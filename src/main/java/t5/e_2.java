package t5;

public abstract class e_2 {
}
