/*
 * Holds a vote's shell amount as a string, set by the constructor and readable through the public
 * field or getter.
 */
package com.obravan.entity;

/**
 * 投票实体类
 */

public class PlayerVoteEntity {
    public String shellAmount;

    public String getShellAmount(){
        return shellAmount;
    }
    public void setShellAmount(String shellAmount){
        this.shellAmount = shellAmount;
    }
    public PlayerVoteEntity(String shellAmount){
        this.shellAmount = shellAmount;
    }
}
