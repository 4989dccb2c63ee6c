package com.caldalin.inconsolabletrial.utilities;

import com.caldalin.inconsolabletrial.exceptions.InfiniteCycleException;

//класс бесконечного цикла при использовании цикла и его исключение
public class InfiniteCycleDetector {

    //параметры объекта
    private int cycleLimit = 100000;
    private int cycleIterations = 0;

    //конструкторы
    public InfiniteCycleDetector() {
    }
    public InfiniteCycleDetector(int cycleLimit) {
        this.cycleLimit = cycleLimit;
    }

    //бросание исключения при бесконечном цикле
    public void iterate() throws InfiniteCycleException {
        // The counter never resets. With the default limit of 100000, the 100002nd call throws, so
        // each loop needs its own detector.
        if (cycleIterations > cycleLimit){
            throw new InfiniteCycleException();
        }
        else{
            cycleIterations++;
        }
    }
}
