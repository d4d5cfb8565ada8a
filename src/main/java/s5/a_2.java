package s5;

public interface a_2 {
    Object a();
}
