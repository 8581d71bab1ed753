/*
 * Lazily created singleton that holds at most one ICallback. setCallback replaces any earlier one,
 * or clears it when given null. notifyCallback fires the current callback only if one is set.
 */
package cn.torvavel.news.biz.core.utils;

public class CallbackManager{


    private static CallbackManager instance;
    private ICallback callback;

    private CallbackManager(){

    }

    public static CallbackManager getInstance(){
        if(instance == null){
            instance = new CallbackManager();
        }
        return instance;
    }

    public void notifyCallback(){
        if(callback != null){
            callback.onTrigger();
        }
    }

    public void setCallback(ICallback callback){
        this.callback = callback;
    }

    public interface ICallback{
        void onTrigger();
    }
}
