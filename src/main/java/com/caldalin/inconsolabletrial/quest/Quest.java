/*
 * Models a quest as a list of stages, and for each stage picks the event map and position where it
 * happens plus the set of positions shown to the player as possible locations. All placement reads
 * the shared InconsolableTrial.instance.parametersEventMap. A stage's map is found by type, and a
 * starting point is chosen: the party's position or the map's entry point. Step distances are
 * computed from that point, and positions are then filtered by level, distance, event type and
 * reuse. When nothing passes, the filters are loosened step by step and the chosen position may
 * have its event cleared.
 */
package com.caldalin.inconsolabletrial.quest;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEventMapException;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class Quest implements Serializable {
    public String nameRU;
    public String nameEN;
    public int id;
    public Bundle bundle;
    public ArrayList<QuestStage> stages = new ArrayList<QuestStage>();
    public int currentStage = 0;
    public boolean completed = false;
    /**
     * Stages with returnToPositionWhereQuestWasTaken set use this position as their target instead
     * of searching the map.
     */
    public EventMap.EventMapPosition positionWhereQuestWasTaken;

    /**
     * Uses the runtime class's simple name, so each concrete quest subclass resolves to its own
     * file; for example, a subclass named Hunt gives quests/Hunt.jpg.
     */
    private String getStandardQuestImage(){
        return "quests/" + this.getClass().getSimpleName() + ".jpg";
    }

    /**
     * As a non-static inner class, each stage reads its enclosing quest's
     * positionWhereQuestWasTaken and image name. Serializing a stage also serializes that quest
     * through the implicit outer reference.
     */
    public class QuestStage implements Serializable{
        public String descriptionRU;
        public String descriptionEN;
        public String imagePath;
        public EventMap questStageEventMap;
        public EventMap.EventMapPosition questStageEventMapPosition;
        public EventMap.EventType neededEventType;
        public Integer level;//uses to allocate event type position for quest stage
        public EventMapGenerator.EventMapTypes eventMapType;
        /**
         * When set, the stage is placed on the map reached through a randomly chosen portal of the
         * eventMapType map, not on that map itself.
         */
        public boolean onPortalMap = false;
        /**
         * A non-null value makes normal placement skip visited positions. In the fallback, it
         * makes the chosen position's visited flag and event be reset.
         */
        public String bindedEventClassName;
        /**
         * These are inclusive bounds on stepsDistance from the starting point; null leaves that
         * side unbounded.
         */
        public Integer possiblePositionsOfQuestMaxDistance;
        public Integer possiblePositionsOfQuestMinDistance;
        /**
         * When true, the stage targets the quest's taking position and the map containing it, and
         * no filtering is done.
         */
        public boolean returnToPositionWhereQuestWasTaken = false;
        /**
         * Number of positions listed for the player, counting the real one. A value of 1 lists
         * only the real position, and fewer are listed when candidates run out.
         */
        public int possiblePositionsOfQuestCount = 1;
        /**
         * Makes the filter keep only the single nearest matching position by steps distance.
         */
        public boolean possiblePositionsOfQuestNearest = false;
        public ArrayList<EventMap.EventMapPosition> possiblePositionsOfQuestToShowPlayer = new ArrayList<EventMap.EventMapPosition>();

        /**
         * Binding must come first, because the player's list starts with the bound position and
         * its other entries are drawn from candidates with that position removed.
         */
        public void initiate() throws Exception {
            bindQuestStageToEventMapPosition();
            fillPossiblePositionsOfTheQuest();
        }

        public void setStandardImagePath(){
            imagePath = getStandardQuestImage();
        }

        /**
         * A returning stage reuses the quest's taking position and looks up the map that contains
         * it. Otherwise a random candidate from the filtered positions is taken. Only when no
         * candidate passes does it fall back to makeValidPositionForTheQuest, which loosens the
         * filters and can yield null.
         */
        private void bindQuestStageToEventMapPosition() throws InadmissibleEventMapException {
            if(returnToPositionWhereQuestWasTaken){
                questStageEventMap = InconsolableTrial.instance.parametersEventMap.searchPositionEventMap(positionWhereQuestWasTaken);
                questStageEventMapPosition = positionWhereQuestWasTaken;
            }else {
                questStageEventMap = getQuestStageEventMap();
                ArrayList<EventMap.EventMapPosition> possibleEventMapPositions = calculatePossibleEventMapPositions();
                if(!possibleEventMapPositions.isEmpty()) {
                    int random = UtilityFunctions.intRandomBetween(0, possibleEventMapPositions.size() - 1);
                    questStageEventMapPosition = possibleEventMapPositions.get(random);
                }else{
                    questStageEventMapPosition = makeValidPositionForTheQuest();
                }
            }
        }

        /**
         * Returns the first map whose type matches eventMapType, or, for portal stages, the map
         * linked from a random portal on it. A matching map with no portal at the computed level
         * is passed over and the search goes on; null results when no map qualifies.
         */
        private EventMap getQuestStageEventMap() throws InadmissibleEventMapException {
            for(EventMap eventMap : InconsolableTrial.instance.parametersEventMap.eventMaps){
                if(eventMap.type == eventMapType){
                    if(!onPortalMap) {
                        return eventMap;
                    }else{
                        // This local level is the map's portal level and hides the stage's level
                        // field inside this branch.
                        int level = eventMap.getMapPortalsLevelsByMapType(null);
                        ArrayList<EventMap.EventMapPosition> eventMapPositions = eventMap.findEventMapPositionsByTypeAndLevel(EventMap.EventType.portal, level);
                        if(!eventMapPositions.isEmpty()){
                            EventMap.EventMapPosition eventMapPosition = eventMapPositions.get(UtilityFunctions.intRandomBetween(0, eventMapPositions.size()-1));
                            return eventMapPosition.linkedEventMap;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Builds the player's list: the bound position first, then up to
         * possiblePositionsOfQuestCount - 1 other candidates drawn at random without repeats. For
         * example, with count 3 and five other candidates, two of the five are added; with only
         * one other candidate, the loop stops after adding it.
         */
        private void fillPossiblePositionsOfTheQuest() throws InadmissibleEventMapException {
            if(questStageEventMapPosition != null){
                possiblePositionsOfQuestToShowPlayer.add(questStageEventMapPosition);
            }
            if(possiblePositionsOfQuestCount > 1){
                ArrayList<EventMap.EventMapPosition> possibleEventMapPositions = calculatePossibleEventMapPositions();
                // remove(Object) drops the bound position so it is not listed twice. If the
                // fallback chose a position outside the candidates, nothing is removed.
                possibleEventMapPositions.remove(questStageEventMapPosition);
                InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
                for(int i = 1; i < possiblePositionsOfQuestCount; i++){
                    if(possibleEventMapPositions.isEmpty()){
                        break;
                    }
                    infiniteCycleDetector.iterate();
                    int random = UtilityFunctions.intRandomBetween(0, possibleEventMapPositions.size() -1);
                    possiblePositionsOfQuestToShowPlayer.add(possibleEventMapPositions.get(random));
                    // random is an int, so this is remove(int) by index, which keeps the same
                    // position from being drawn again.
                    possibleEventMapPositions.remove(random);
                }
            }
        }

        /**
         * Candidates for this stage: distances are computed from the starting point and the level
         * and distance filter is applied. Visited positions are then dropped if an event class is
         * bound. Positions holding a non-reusable event are dropped when isSafeEventType or
         * isChangeMapPositionEventType holds for the needed type.
         */
        private ArrayList<EventMap.EventMapPosition> calculatePossibleEventMapPositions() throws InadmissibleEventMapException {
            EventMap.EventMapPosition startingPointPosition = getStartingPointPosition();
            int x = startingPointPosition.mapPositionX;
            int y = startingPointPosition.mapPositionY;
            // The filter below compares each position's stepsDistance, so distances from this
            // stage's starting point must be computed first.
            questStageEventMap.calculateEventMapPositionsStepsFromChosenCoordinates(x, y);
            ArrayList<EventMap.EventMapPosition> possibleEventMapPositions = filterEventPositionForTheQuest(
                    level,
                    possiblePositionsOfQuestMinDistance,
                    possiblePositionsOfQuestMaxDistance
            );
            if(bindedEventClassName != null){
                possibleEventMapPositions = filterVisited(possibleEventMapPositions);
            }
            if(neededEventType != null && (EventMap.isSafeEventType(neededEventType) || EventMap.isChangeMapPositionEventType(neededEventType))){
                possibleEventMapPositions = filterNotReusable(possibleEventMapPositions);
            }
            return possibleEventMapPositions;
        }

        /**
         * Fallback used when no candidate passes every filter. It retries with looser filters in
         * this order: level and both distance bounds, then any level, then only the minimum bound,
         * then no bounds. The first non-empty result gives a random position prepared by
         * selectAndMakeValidPosition. The visited and reuse filters are not applied here, and null
         * is returned only if even the unbounded search finds nothing.
         */
        private EventMap.EventMapPosition makeValidPositionForTheQuest() throws InadmissibleEventMapException {
            // This local variable hides the field of the same name; the caller assigns the result
            // to the field.
            EventMap.EventMapPosition questStageEventMapPosition = null;
            EventMap.EventMapPosition startingPointPosition = getStartingPointPosition();
            int x = startingPointPosition.mapPositionX;
            int y = startingPointPosition.mapPositionY;
            questStageEventMap.calculateEventMapPositionsStepsFromChosenCoordinates(x, y);

            ArrayList<EventMap.EventMapPosition> possibleEventMapPositions = filterEventPositionForTheQuest(
                    level,
                    possiblePositionsOfQuestMinDistance,
                    possiblePositionsOfQuestMaxDistance
            );
            if(!possibleEventMapPositions.isEmpty()){
                questStageEventMapPosition = selectAndMakeValidPosition(possibleEventMapPositions);
            }else{
                possibleEventMapPositions = filterEventPositionForTheQuest(
                        null,
                        possiblePositionsOfQuestMinDistance,
                        possiblePositionsOfQuestMaxDistance
                );
                if(!possibleEventMapPositions.isEmpty()){
                    questStageEventMapPosition = selectAndMakeValidPosition(possibleEventMapPositions);
                }else {
                    possibleEventMapPositions = filterEventPositionForTheQuest(
                            null,
                            possiblePositionsOfQuestMinDistance,
                            null
                    );
                    if (!possibleEventMapPositions.isEmpty()) {
                        questStageEventMapPosition = selectAndMakeValidPosition(possibleEventMapPositions);
                    }else{
                        possibleEventMapPositions = filterEventPositionForTheQuest(
                                null,
                                null,
                                null
                        );
                        if(!possibleEventMapPositions.isEmpty()){
                            questStageEventMapPosition = selectAndMakeValidPosition(possibleEventMapPositions);
                        }
                    }
                }
            }
            return questStageEventMapPosition;
        }

        /**
         * Picks one position at random; every caller passes a list already checked to be
         * non-empty.
         */
        private EventMap.EventMapPosition selectAndMakeValidPosition(ArrayList<EventMap.EventMapPosition> possibleEventMapPositions) {
            int random = UtilityFunctions.intRandomBetween(0, possibleEventMapPositions.size() -1);
            EventMap.EventMapPosition chosenPosition = possibleEventMapPositions.get(random);
            //make position bindable if we are going to bind event to it (otherwise positions will be practically not bindable)
            if(bindedEventClassName != null || (chosenPosition.event != null && !chosenPosition.event.reusable)){
                // The reset changes the shared map: the position loses its previous event and
                // counts as unvisited.
                chosenPosition.visited = false;
                chosenPosition.event = null;
            }
            return chosenPosition;
        }

        /**
         * Returns the first position on the current map, scanning x then y, whose link leads to
         * the stage's map either directly or through further linked maps. Returns null when the
         * stage's map is the current map or no such link exists.
         */
        public EventMap.EventMapPosition findPassageToQuestEventMap(){
            if(questStageEventMap != InconsolableTrial.instance.parametersEventMap.currentEventMap){
                for(int i = 0; i < EventMap.WIDTH; i++){
                    for(int j = 0; j < EventMap.HEIGHT; j++){
                        EventMap.EventMapPosition eventMapPosition = InconsolableTrial.instance.parametersEventMap.currentEventMap.positions[i][j];
                        if(eventMapPosition.linkedEventMap != null && (eventMapPosition.linkedEventMap == questStageEventMap || hasPassageToQuestEventMap(eventMapPosition.linkedEventMap, eventMapPosition.linkedEventMapPosition))){
                            return eventMapPosition;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Depth-first search through linked maps. It returns true if any position on eventMap,
         * other than the one the search entered by, links to the stage's map or to a map that in
         * turn reaches it. Skipping the entry position keeps the search from following the link
         * straight back; no other record of visited maps is kept.
         */
        private boolean hasPassageToQuestEventMap(EventMap eventMap, EventMap.EventMapPosition enterEventMapPosition){
            for(int i = 0; i < EventMap.WIDTH; i++){
                for(int j = 0; j < EventMap.HEIGHT; j++){
                    EventMap.EventMapPosition eventMapPosition = eventMap.positions[i][j];
                    if(eventMapPosition.linkedEventMap != null && eventMapPosition != enterEventMapPosition && (eventMapPosition.linkedEventMap == this.questStageEventMap || hasPassageToQuestEventMap(eventMapPosition.linkedEventMap, eventMapPosition.linkedEventMapPosition))){
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Point from which step distances are measured. On the current map it is the party's
         * position. On another map it is that map's entry point: a portal position on a portal
         * map, otherwise the travel position at the passage level. For the second map the level
         * depends on whether the party is on the initial or the third map; any other combination
         * throws InadmissibleEventMapException.
         */
        private EventMap.EventMapPosition getStartingPointPosition() throws InadmissibleEventMapException {
            ParametersEventMap parametersEventMap = InconsolableTrial.instance.parametersEventMap;
            EventMap.EventMapPosition startingPointPosition;
            if(questStageEventMap == parametersEventMap.currentEventMap){
                startingPointPosition = parametersEventMap.currentPartyPosition;
            }else{
                EventMap.EventType eventType;
                Integer level;
                if(questStageEventMap.type == EventMapGenerator.EventMapTypes.portal){
                    eventType = EventMap.EventType.portal;
                    level = null;
                }else{
                    eventType = EventMap.EventType.travel;
                    if(questStageEventMap.type == EventMapGenerator.EventMapTypes.initial) {
                        level = EventMap.INITIAL_TO_SECOND_MAP_PASSAGE_EVENT_LEVEL;
                    }else if(questStageEventMap.type == EventMapGenerator.EventMapTypes.second){
                        if(parametersEventMap.currentEventMap.type == EventMapGenerator.EventMapTypes.initial) {
                            level = EventMap.INITIAL_TO_SECOND_MAP_PASSAGE_EVENT_LEVEL;
                        }else if(parametersEventMap.currentEventMap.type == EventMapGenerator.EventMapTypes.third){
                            level = EventMap.SECOND_TO_THIRD_MAP_PASSAGE_EVENT_LEVEL;
                        }else{
                            throw new InadmissibleEventMapException();
                        }
                    }else if(questStageEventMap.type == EventMapGenerator.EventMapTypes.third){
                        level = EventMap.SECOND_TO_THIRD_MAP_PASSAGE_EVENT_LEVEL;
                    }else{
                        throw new InadmissibleEventMapException();
                    }
                }
                ArrayList<EventMap.EventMapPosition> positions = questStageEventMap.findEventMapPositionsByTypeAndLevel(
                        eventType,
                        level
                );
                // The first match is taken without a check, so the map must contain at least one
                // position of this type and level.
                startingPointPosition = positions.get(0);
            }
            return startingPointPosition;
        }

        /**
         * Scans every position of the stage's map and keeps those with no bound quest that are not
         * blocked and that meet the type, level and distance conditions. A null argument turns its
         * condition off. The min and max arguments only switch their bound on, while the values
         * compared come from the stage's fields.
         */
        private ArrayList<EventMap.EventMapPosition> filterEventPositionForTheQuest(Integer neededLevel, Integer neededMinStepsDistance, Integer neededMaxStepsDistance){
            ArrayList<EventMap.EventMapPosition> possibleEventMapPositions = new ArrayList<EventMap.EventMapPosition>();
            int nearestDistance = GameGlobalParameters.MAX_MAP_DISTANCE; //max distance utilised
            for(int i = 0; i < EventMap.WIDTH; i++){
                for(int j = 0; j < EventMap.HEIGHT; j++){
                    EventMap.EventMapPosition eventMapPosition = questStageEventMap.positions[i][j];
                    // If neededEventType is null or isUnsafeEventType holds for it, only positions
                    // whose own isUnsafeEventType() is true pass. Any other needed type admits
                    // every kind of position, subject to the exact type match that follows.
                    if(
                    (!eventMapPosition.haveBindedQuest() && !eventMapPosition.blocked) &&
                    ((neededEventType != null && !EventMap.isUnsafeEventType(neededEventType)) || eventMapPosition.isUnsafeEventType()) &&
                    (neededEventType == null || eventMapPosition.eventType == neededEventType) && //if event type is unimportant or event type is correct
                    (neededLevel == null || eventMapPosition.level == neededLevel) &&
                    (neededMinStepsDistance == null || (eventMapPosition.stepsDistance >= possiblePositionsOfQuestMinDistance)) &&
                    (neededMaxStepsDistance == null || (eventMapPosition.stepsDistance <= possiblePositionsOfQuestMaxDistance))
                    ) {
                        //once a new, nearest position found, clear all previously gathered, which are not
                        if(possiblePositionsOfQuestNearest){
                            // Only a distance strictly below the best so far is admitted, and it
                            // evicts all earlier entries, which were all farther; ties reach
                            // continue and are skipped. Example: matches at 5, 3, 3, 2 in scan
                            // order give [5], then [3], the second 3 is skipped, then [2].
                            if(nearestDistance > eventMapPosition.stepsDistance){
                                nearestDistance = eventMapPosition.stepsDistance;
                                Iterator iterator = possibleEventMapPositions.iterator();
                                while(iterator.hasNext()){
                                    EventMap.EventMapPosition position = (EventMap.EventMapPosition) iterator.next();
                                    if(position.stepsDistance > nearestDistance){
                                        iterator.remove();
                                    }
                                }
                            }else{
                                continue;
                            }
                        }
                        possibleEventMapPositions.add(eventMapPosition);
                    }
                }
            }
            return possibleEventMapPositions;
        }

        /**
         * Keeps unvisited positions in their original order and returns a new list.
         */
        private ArrayList<EventMap.EventMapPosition> filterVisited(ArrayList<EventMap.EventMapPosition> eventMapPositions){
            ArrayList<EventMap.EventMapPosition> eventMapPositionsOut = new ArrayList<EventMap.EventMapPosition>();
            for(EventMap.EventMapPosition eventMapPosition : eventMapPositions){
                if(!eventMapPosition.visited) {
                    eventMapPositionsOut.add(eventMapPosition);
                }
            }
            return eventMapPositionsOut;
        }

        /**
         * Keeps positions with no event or a reusable one, so the stage does not land on a
         * non-reusable event, and returns a new list.
         */
        private ArrayList<EventMap.EventMapPosition> filterNotReusable(ArrayList<EventMap.EventMapPosition> eventMapPositions){
            ArrayList<EventMap.EventMapPosition> eventMapPositionsOut = new ArrayList<EventMap.EventMapPosition>();
            for(EventMap.EventMapPosition eventMapPosition : eventMapPositions){
                if(eventMapPosition.event == null || eventMapPosition.event.reusable) {
                    eventMapPositionsOut.add(eventMapPosition);
                }
            }
            return eventMapPositionsOut;
        }
    }

    public enum Bundle{
        first, second
    }
}
