/*
 * Process-wide singleton holding pending POS collection results. add keeps two FIFO queues, one of
 * raw results and one of their view models, filled side by side. showing records the trade numbers
 * already announced and the results waiting to be spoken.
 */
package com.calrezo.sellermodule.poscashier.utils;

import android.text.TextUtils;

import com.calrezo.sellermodule.poscashier.model.PosCollectionResult;
import com.calrezo.sellermodule.poscashier.model.viewmodel.PosCollectionResultVm;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public enum  PosCollectionResultCache {
    INSTANCE;
    /**
     * This queue and queue stay aligned only if callers remove from both, since each removal
     * method touches just one of them.
     */
    private Queue<PosCollectionResult> posCollectionResultQueue = new LinkedList<>();
    private Queue<PosCollectionResultVm> queue = new LinkedList<>();
    private Queue<String> showingList = new LinkedList<>();
    private List<PosCollectionResult> speechTextList = new ArrayList<>();
    private PosCollectionResult currentPosCollectionResult;

    /**
     * showingList and speechTextList are left intact, so trades already shown still report
     * isShowing as true.
     */
    public  void cleanQueue() {
        posCollectionResultQueue.clear();
        queue.clear();
    }

    public void add(PosCollectionResult mPosCollectionResult) {
        // Duplicates are judged by trade number against the raw queue only: adding trade A twice
        // leaves one entry in each queue, but A can be added again once it has been polled off.
        for (PosCollectionResult temp: posCollectionResultQueue) {
            if(TextUtils.equals(temp.getTradeNo(), mPosCollectionResult.getTradeNo())){
                return;
            }
        }
        queue.offer(new PosCollectionResultVm(mPosCollectionResult));
        posCollectionResultQueue.offer(mPosCollectionResult);
    }

    public PosCollectionResult removePosCollectionResultFirstOne(){
       return  posCollectionResultQueue.poll();
    }

    public PosCollectionResult getPosCollectionResultFirstOne(){
        return posCollectionResultQueue.peek();
    }

    public void removeFirstOne() {
        queue.poll();
    }

    public PosCollectionResultVm get() {
        return queue.peek();
    }

    public PosCollectionResultVm getAndRemove() {
        return queue.poll();
    }


    public int queueSize() {
        return queue.size();
    }

    public void showing(String tradeNo, PosCollectionResult subPosCollectionResult) {
        showingList.add(tradeNo);
        speechTextList.add(subPosCollectionResult);
    }

    /**
     * Matches are collected first and removed with removeAll so the list is not changed while it
     * is being indexed; the trade number stays in showingList.
     */
    public void  removeSpeechText(String tradeNo) {
        List<PosCollectionResult> tempList = new ArrayList<>();
        for (int i = 0; i < speechTextList.size(); i++) {
            PosCollectionResult posCollectionResult = speechTextList.get(i);
            if(TextUtils.equals(posCollectionResult.getTradeNo(), tradeNo)){
                tempList.add(posCollectionResult);
            }
        }
        speechTextList.removeAll(tempList);
    }

    public boolean isShowing(PosCollectionResult mPosCollectionResult) {
        if(showingList.size() > 0){
            return showingList.contains(mPosCollectionResult.getTradeNo());
        }else {
            return false;
        }

    }

    public int getSpeechTextListSize(){
        return speechTextList.size();
    }

    public PosCollectionResult getSpeechText(){
        // Returns the oldest pending speech entry without removing it, or null when the list is
        // empty.
        return speechTextList.size() > 0? speechTextList.get(0) : null;
    }
}
